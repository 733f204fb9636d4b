/*
 * Binds result handling to the login fragment: it passes the activity to ResultHandler and adds no
 * message handling of its own.
 */
package com.ixvetor.jszx.activity.login;

import android.app.Activity;

import com.ixvetor.jszx.network.ResultHandler;

final class LoginFragmentHandler extends ResultHandler {
    public LoginFragmentHandler(LoginFragment loginFragment, Activity activity) {
        super(activity);
        this.fragment = loginFragment;
    }

    final LoginFragment fragment;
}
