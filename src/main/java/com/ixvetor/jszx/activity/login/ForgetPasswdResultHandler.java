/*
 * Handles service results for the forgot-password screen: after the base handler processes each
 * message, SERVICE_SUCCESS makes the activity call switchReset, and other codes need nothing more.
 */
package com.ixvetor.jszx.activity.login;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class ForgetPasswdResultHandler extends ResultHandler {
	final ForgetPasswdActivity activity;
	public ForgetPasswdResultHandler(ForgetPasswdActivity activity,
			Activity cxt) {
		super(cxt);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			activity.switchReset();
			break;
		default:
			break;
		}
	}
}
