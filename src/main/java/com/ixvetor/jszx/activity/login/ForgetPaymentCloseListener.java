/*
 * Click handler that resets the payment screen's code button before finishing that activity, so
 * the screen closes cleanly.
 */
package com.ixvetor.jszx.activity.login;

import android.view.View;

final class ForgetPaymentCloseListener implements View.OnClickListener {

	final ForgetPaymentPasswdActivity activity;

	ForgetPaymentCloseListener(ForgetPaymentPasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.codeButton.resetButton();
		this.activity.finish();
	}
}
