/*
 * Back-button handler for BaseActivity that finishes the activity. When
 * MyApplication.isNetworkReady is set, it first sets result -1 (RESULT_OK) and clears the flag, so
 * each time the flag is set it yields at most one OK result.
 */
package com.ixvetor.jszx.activity.comm;

import android.view.View;

import com.ixvetor.jszx.MyApplication;

final class FinishClickListener implements View.OnClickListener {

	final BaseActivity activity;

	FinishClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		if (MyApplication.isNetworkReady) {
			activity.setResult(-1);
			MyApplication.isNetworkReady = false;
		}
		activity.finish();
	}
}
