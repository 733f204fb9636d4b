/*
 * Hosts the event list layout in a screen without a title bar and adds itself to the shared
 * ActivityStack when created.
 */
package com.ixvetor.jszx.activity.singup;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;

public class SingupMainFragmentActivity extends BaseNoTitleFragmentActivity implements View.OnClickListener {

	@Override
	public void onClick(View view) {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_singup_list_container);
		
		// Adds this screen to the app-wide ActivityStack instance.
		ActivityStack.getInstance().addActivity(this);
	}

}
