/*
 * Receives a code found in an incoming SMS and writes it into the payment activity's nameEdit
 * field.
 */
package com.ixvetor.jszx.activity.login;

import com.ixvetor.jszx.broadcastreceiver.SmsCodeListener;

final class ForgetPaymentSmsCallback implements SmsCodeListener {
	final ForgetPaymentPasswdActivity activity;
	ForgetPaymentSmsCallback(ForgetPaymentPasswdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCodeFound(String code) {
		activity.nameEdit.setText(code);
	}
}
