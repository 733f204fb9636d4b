/*
 * Closes the registration screen when cancel is clicked.
 */
package com.ixvetor.jszx.activity.login;

import android.view.View;

final class RegisterCancelClickListener implements View.OnClickListener {
    RegisterCancelClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        // The reset runs before finish, so the verify-code button is restored even though the
        // screen is closing.
        this.activity.verifyCodeButton.reset();
        this.activity.finish();
    }

    final RegisterActivity activity;
}
