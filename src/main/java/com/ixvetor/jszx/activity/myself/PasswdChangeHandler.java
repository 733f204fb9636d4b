/*
 * Handles the password-change reply. On SERVICE_SUCCESS it hides the keyboard, shows a centered
 * success toast, returns RESULT_OK and closes the screen. For every result code it then dismisses
 * the loading dialog if that dialog is showing.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppHelper;

final class PasswdChangeHandler extends ResultHandler
{
	final MyselfUpdatePasswdActivity activity;
	MyApplication app;

	String tempValue = null;

	public PasswdChangeHandler(MyselfUpdatePasswdActivity activity,
			Activity context) {
		super(context);
		this.activity = activity;
		this.app = (MyApplication) activity.getApplicationContext();
		this.tempValue = null;
	}

	@Override
	public final void handleMessage(Message message)
	{
		super.handleMessage(message);

		ResultCode resultCode = ResultCode.fromCode(message.what);
		switch (resultCode) {
		case SERVICE_SUCCESS:
			AppHelper.hideKeyboard(activity, activity.confirmInput);
			AppHelper.showCenterToast(activity.getApplicationContext(), R.string.reset_passwd_success);
			// RESULT_OK tells an activity that started this screen for a result that the password
			// was changed.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;

		default:
			break;
		}

		// This check sits after the switch, so the loading dialog closes on failure codes as well
		// as on success.
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
}
