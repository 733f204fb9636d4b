/*
 * Handles the final forgot-password reply: after the base handler runs, SERVICE_SUCCESS shows a
 * long toast, sets result -1 (Activity.RESULT_OK) and finishes the activity so the caller sees
 * success; other codes are left to the base class.
 */
package com.ixvetor.jszx.activity.login;

import android.app.Activity;
import android.os.Message;
import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class ForgetPasswdSuccessHandler extends ResultHandler {
	final ForgetPasswdActivity activity;
	public ForgetPasswdSuccessHandler(ForgetPasswdActivity activity,
			Activity cxt) {
		super(cxt);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			Toast.makeText(activity, activity.getString(R.string.reset_pwd_success),
					Toast.LENGTH_LONG).show();
			activity.setResult(-1);
			activity.finish();
			break;
		default:
			break;
		}
	}
}
