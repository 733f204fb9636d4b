/*
 * Delivers the unread-comment query result to FriendUnreadMessageActivity: after base handling, a
 * success code replaces comments with loadedComments and refreshes commentAdapter, while any other
 * code leaves the list unchanged.
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * 未读消息加载完成：用 loadedComments 替换列表并刷新
 */
final class UnreadMessageHandler extends ResultHandler {
	final FriendUnreadMessageActivity activity;

	UnreadMessageHandler(FriendUnreadMessageActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			activity.comments.clear();
			activity.comments.addAll(activity.loadedComments);
			activity.commentAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
