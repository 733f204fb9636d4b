/*
 * Reads a comment count from a service reply string, stores it in the activity's pageIndex and
 * shows it in hintText, then dismisses the loading dialog if it is still showing.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class CommentCountHandler extends ResultHandler {
	final ReservationInfoActivity activity;
	String lastMessage = null;

	public CommentCountHandler(ReservationInfoActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		// 球馆评论总数
		case SERVICE_SUCCESS:

			lastMessage = (String) msg.obj;
			// Drops the first ten and last two characters and parses the rest as an integer; a
			// non-numeric remainder throws NumberFormatException.
			activity.pageIndex = Integer.valueOf(lastMessage.substring(10, lastMessage.length() - 2));
			activity.hintText.setText(activity.pageIndex + "");
			break;
		}
		if(activity.loadingDialog.isShowing())
			activity.loadingDialog.dismiss();
	}

}
