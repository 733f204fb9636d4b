/*
 * Handles the result of a merchant sign-up order request. Each result closes the activity's
 * loading dialog and re-enables its confirm button. On SERVICE_SUCCESS it opens the merchant query
 * screen and finishes the order screen. Any other result code leaves the order screen open so the
 * user can submit again.
 */
package com.ixvetor.jszx.activity.singup;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class SingupMerchantOrderHandler extends ResultHandler {
	final SingupMerchantOrderActivity activity;
	MyApplication app;
	
	public SingupMerchantOrderHandler(SingupMerchantOrderActivity activity,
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
		activity.confirmButton3.setEnabled(true);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			intent = new Intent(activity, SingupMerchantQueryActivity.class);
			activity.startActivity(intent);
			this.activity.finish();
			break;
		default:
			break;
		}
	}
}
