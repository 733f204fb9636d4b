/*
 * Handles the result of a sign-up order request. Each result dismisses the loading dialog if it is
 * showing and re-enables confirmButton4, so a failed request can be retried. On SERVICE_SUCCESS it
 * starts SingupQueryActivity and finishes the order screen.
 */
package com.ixvetor.jszx.activity.singup;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class SingupOrderHandler extends ResultHandler {
	final SingupOrderActivity activity;
	MyApplication app;
	
	public SingupOrderHandler(SingupOrderActivity activity,
			Activity context) {
		super(context);
		this.activity = activity;
		this.app = (MyApplication) activity.getApplicationContext();
	}

	String pendingValue = null;

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		Intent intent;
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		activity.confirmButton4.setEnabled(true);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			intent = new Intent(activity, SingupQueryActivity.class);
			activity.startActivity(intent);
			this.activity.finish();
			break;
		default:
			break;
		}
	}
}
