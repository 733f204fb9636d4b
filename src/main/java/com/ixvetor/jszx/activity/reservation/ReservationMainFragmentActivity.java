/*
 * Host screen for venue booking, which hides the title bar, loads the booking layout and registers
 * itself with ActivityStack.
 */
package com.ixvetor.jszx.activity.reservation;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;

/**
 * 球场预订
 * */
public class ReservationMainFragmentActivity extends BaseNoTitleFragmentActivity implements
		View.OnClickListener {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reservation_main);

		ActivityStack.getInstance().addActivity(this);
	}

	@Override
	public void onClick(View v) {
	}
}
