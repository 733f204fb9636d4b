/*
 * When a call succeeds, parses a count from the reply string, stores it on the activity and shows
 * it as the title. The loading dialog closes whatever the result.
 */
package com.ixvetor.jszx.activity.singup;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * 解析返回的数量并显示
 */
final class SingupInfoTextHandler extends ResultHandler {

	final SingupInfoActivity activity;
	String lastMessage = null;
	
	public SingupInfoTextHandler(SingupInfoActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			lastMessage = (String) msg.obj;
			// Takes the characters from index 10 up to two before the end, so a 14-character reply
			// gives indices 10 and 11. A shorter or non-numeric reply throws.
			activity.commentCount = Integer.valueOf(lastMessage.substring(10, lastMessage.length() - 2));
			activity.titleText.setText(new StringBuilder(String.valueOf(activity.commentCount)).toString());
			break;
		}
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}

}
