/*
 * On a successful server reply, calls the activity's pull-down refresh callback directly with its
 * own list view, so the friend circle list is reloaded without the user pulling. Any other result
 * code does nothing beyond the base class handling.
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

public final class FriendCirclePullDownHandler extends ResultHandler {
	final FriendCircleActivity activity;
	private Context context;

	public FriendCirclePullDownHandler(FriendCircleActivity activity,
			Activity context) {
		super(context);
		this.activity = activity;
		this.context =context;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResultCode rc = ResultCode.fromCode(msg.what);
		switch (rc) {
		case SERVICE_SUCCESS:
			activity.onPullDownToRefresh(activity.shareListView);
			break;
		default:
			break;
		}
	}
}
