package com.ixvetor.jszx.activity.myself;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;

/**
 * Hosts the "me" layout and registers itself with ActivityStack; its onClick does nothing.
 */
public class MyselfMainFragmentActivity extends BaseNoTitleFragmentActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.a_myself_main_actvity);

		ActivityStack.getInstance().addActivity(this);
	}

	@Override
	public void onClick(View v) {

	}


}
