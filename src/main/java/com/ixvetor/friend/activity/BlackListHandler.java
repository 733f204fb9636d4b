/*
 * Receives the blacklist load result; after the base ResultHandler handling, a success code copies
 * loadedMembers into the displayed members list and refreshes memberAdapter.
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * 黑名单加载完成：用 loadedMembers 替换列表并刷新
 */
final class BlackListHandler extends ResultHandler {
	final FriendBlackListActivity activity;

	BlackListHandler(FriendBlackListActivity activity, Activity context, BaseAdapter adapter) {
		super(context, adapter);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// Clearing before addAll replaces the list rather than appending to it, so a reload
			// shows no duplicates.
			activity.members.clear();
			activity.members.addAll(activity.loadedMembers);
			activity.memberAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
