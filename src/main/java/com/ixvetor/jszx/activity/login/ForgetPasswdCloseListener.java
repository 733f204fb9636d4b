/*
 * Click handler that resets the owning activity's code button and then finishes that activity,
 * closing the screen.
 */
package com.ixvetor.jszx.activity.login;

import android.view.View;

final class ForgetPasswdCloseListener implements View.OnClickListener {

	final ForgetPasswdActivity activity;

	ForgetPasswdCloseListener(ForgetPasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.codeButton.resetButton();
		this.activity.finish();
	}
}
