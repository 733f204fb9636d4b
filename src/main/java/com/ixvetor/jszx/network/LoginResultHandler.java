package com.ixvetor.jszx.network;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.util.AppPrefs;

/**
 * A LoginResultHandler handles the result of uploading the push id after a
 * login: on success the user is marked as logged in and push is enabled,
 * otherwise both are turned off.
 */

final class LoginResultHandler extends ResultHandler {

	final LoginTask owner;

	public LoginResultHandler(LoginTask owner, Activity activity) {
		super(activity);
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// The shared ResultHandler handling runs before the flags are set.
		super.handleMessage(msg);
		MyApplication app = (MyApplication) owner.activity.getApplicationContext();
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			app.setLoggedIn(true);
			AppPrefs.setBdCanPush(true, owner.activity);
			break;
		// Any result other than SERVICE_SUCCESS, including NOT_NET, turns off both the logged-in
		// flag and push.
		default:
			app.setLoggedIn(false);
			AppPrefs.setBdCanPush(false, owner.activity);
			break;
		}
	}

}
