/*
 * On click, takes the user from the login screen to the app home screen.
 */
package com.ixvetor.jszx.activity.login;

import android.content.Intent;
import android.view.View;

import com.ixvetor.jszx.activity.NewAppHomeActity;

final class LoginHomeClickListener implements View.OnClickListener {
    LoginHomeClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, NewAppHomeActity.class);
        // finish only marks the activity to close, so it can still start the home screen on the
        // next line, and the login screen is not left to return to.
        this.activity.finish();
        this.activity.startActivity(intent);
    }

    final LoginActivity activity;
}
