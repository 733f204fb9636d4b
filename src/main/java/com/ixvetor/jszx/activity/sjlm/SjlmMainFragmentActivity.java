/*
 * Hosts the main fragment layout without a title bar and registers itself with the shared
 * ActivityStack.
 */
package com.ixvetor.jszx.activity.sjlm;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;

public class SjlmMainFragmentActivity extends BaseNoTitleFragmentActivity implements View.OnClickListener {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature is requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sjlm_main);
		// This registration lets the shared ActivityStack track the activity alongside the others.
		ActivityStack.getInstance().addActivity(this);
	}

	@Override
	public void onClick(View v) {

	}
	
	
}
