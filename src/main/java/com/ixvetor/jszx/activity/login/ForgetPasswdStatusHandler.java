/*
 * Result handler bound to a ForgetPasswdActivity that passes each message to the base
 * ResultHandler; its switch on the decoded result code adds no action for any code.
 */
package com.ixvetor.jszx.activity.login;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class ForgetPasswdStatusHandler extends ResultHandler {
	final ForgetPasswdActivity activity;
	public ForgetPasswdStatusHandler(ForgetPasswdActivity activity,
			Activity cxt) {
		super(cxt);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			break;
		default:
			break;
		}
	}
}
