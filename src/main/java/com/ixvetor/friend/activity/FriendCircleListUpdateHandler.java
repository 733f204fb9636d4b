/*
 * On a successful result, replaces the activity's shares list with the contents of moreShares and
 * refreshes the list adapter; any other result code leaves the list untouched. The base
 * ResultHandler receives the message before this check.
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class FriendCircleListUpdateHandler extends ResultHandler {
    final FriendPersonalCircleActivity circleActivity;
    Context context;

	public FriendCircleListUpdateHandler(FriendPersonalCircleActivity circleActivity, Activity context, PullToRefreshListView pullToRefreshListView, BaseAdapter adapter) {
		super(context, pullToRefreshListView, adapter);
		this.circleActivity = circleActivity;
		this.context = context;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
			case SERVICE_SUCCESS:
				// Clearing before copying makes this a full replacement, unlike the page-load
				// handler, which only appends.
				circleActivity.shares.clear();
				circleActivity.shares.addAll(circleActivity.moreShares);
				circleActivity.adapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
	}
}
