/*
 * Receives a code found in an incoming SMS and writes it straight into the activity's nameEdit
 * field.
 */
package com.ixvetor.jszx.activity.login;

import com.ixvetor.jszx.broadcastreceiver.SmsCodeListener;

final class ForgetPasswdSmsCallback implements SmsCodeListener {
	final ForgetPasswdActivity activity;
	ForgetPasswdSmsCallback(ForgetPasswdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCodeFound(String code) {
		activity.nameEdit.setText(code);
	}
}
