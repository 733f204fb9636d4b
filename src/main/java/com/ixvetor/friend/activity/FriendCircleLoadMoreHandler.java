/*
 * Handles the reply to a next-page request for the friend circle list. On success the freshly
 * fetched activity.loadedShares are appended to activity.shares, the list is redrawn, its loading
 * indicator stops, and activity.page moves forward. Other result codes leave the list untouched
 * here.
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class FriendCircleLoadMoreHandler extends ResultHandler {
	final FriendCircleActivity activity;
	Context context;

	public FriendCircleLoadMoreHandler(FriendCircleActivity activity,
			Activity context, PullToRefreshListView listView,
			BaseAdapter adapter) {
		super(context, listView, adapter, (byte) 0);
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResultCode rc = ResultCode.fromCode(msg.what);
		switch (rc) {
		case SERVICE_SUCCESS:
			this.activity.shares.addAll(this.activity.loadedShares);

			this.activity.shareAdapter.notifyDataSetChanged();
			this.activity.shareListView.onRefreshComplete();
			this.activity.page += 1;
			// 不足一页时只保留下拉刷新
			if (this.activity.loadedShares.size() < 20) {
				this.activity.shareListView
						.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
			break;
		default:
			break;
		}
	}
}
