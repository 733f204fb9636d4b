/*
 * Reacts to the result of a feedback submission. After the base handling, a success shows a
 * centred confirmation toast and finishes the feedback activity, and the progress dialog is
 * dismissed for any result.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppHelper;

final class MyselfFeedBackHandler extends ResultHandler {

	MyApplication app;
	String pendingKey;
	final MyselfFeedBackActivity feedBackActivity;

	public MyselfFeedBackHandler(MyselfFeedBackActivity feedBackActivity,
			Activity activity) {
		super(activity);
		this.feedBackActivity = feedBackActivity;
		app = (MyApplication) feedBackActivity.getApplicationContext();
		pendingKey = null;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResultCode code = ResultCode.fromCode(msg.what);
		switch (code) {
		case SERVICE_SUCCESS:
			// Only this case finishes the screen; on any other result the activity stays open.
			AppHelper.showCenterToast(feedBackActivity.getApplicationContext(),
					R.string.success_feedback_commit);
			feedBackActivity.finish();
			break;
		}
		if (feedBackActivity.progressDialog.isShowing()) {
			feedBackActivity.progressDialog.dismiss();
		}
	}

}
