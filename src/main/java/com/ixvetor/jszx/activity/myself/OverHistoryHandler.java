/*
 * Handles the result of a paged cash-flow history request for MyselfOverHistoryActivity. On
 * success it appends the newly fetched page to the activity's accumulated list and refreshes the
 * adapter. After any result code it ends the pull-to-refresh animation.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class OverHistoryHandler extends ResultHandler {
	final MyselfOverHistoryActivity activity;
	public OverHistoryHandler(MyselfOverHistoryActivity activity,Activity context,
			PullToRefreshListView listView, BaseAdapter adapter) {
		super(context, listView, adapter);
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			activity.cashFlows.addAll(activity.pageCashFlows);
			activity.adapter.notifyDataSetChanged();
			// A page of fewer than 20 items is taken as the last one, so only pull-from-start
			// stays enabled. For example, a page of 13 stops further loading from the end.
			if (activity.pageCashFlows.size() < 20) {// 一次完成请求
				activity.listView.setMode(Mode.PULL_FROM_START);
			}
			break;
		}
		activity.listView.onRefreshComplete();
	}
}
