/*
 * Fills the registration screen's verification-code field when an SMS code is found.
 */
package com.ixvetor.jszx.activity.login;

import com.ixvetor.jszx.broadcastreceiver.SmsCodeListener;

final class RegisterStatusUpdater implements SmsCodeListener {
    RegisterStatusUpdater(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onCodeFound(String code) {
        // The found code replaces any text already typed in the field.
        this.activity.verificationCodeEdit.setText(code);
    }

    final RegisterActivity activity;
}
