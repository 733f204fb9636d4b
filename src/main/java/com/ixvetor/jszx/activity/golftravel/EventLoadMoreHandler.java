/*
 * Appends a loaded page of events to the fragment's list after base handling, and turns off
 * pulling from the end once the server runs out. On success, loadedEvents is appended to events4,
 * the list is refreshed and the refresh animation ends; NOT_DATA only switches the mode.
 */
package com.ixvetor.jszx.activity.golftravel;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 加载更多活动：把下一页追加到已显示的活动后面
 */
final class EventLoadMoreHandler extends ResultHandler {

	final EventListFragment fragment;

	public EventLoadMoreHandler(EventListFragment fragment, Activity ac, PullToRefreshListView listView, BaseAdapter adapter) {
		super(ac, listView, adapter);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
			case SERVICE_SUCCESS:
				fragment.events4.addAll(fragment.loadedEvents);
				// 不足一页，后台没有数据了
				if (fragment.loadedEvents.size() < 20) {
					fragment.listView.setMode(Mode.PULL_FROM_START);
				}
				fragment.adapter.notifyDataSetChanged();
				fragment.listView.onRefreshComplete();
				break;
			case NOT_DATA:
				fragment.listView.setMode(Mode.PULL_FROM_START);
				break;
		}
	}
}
