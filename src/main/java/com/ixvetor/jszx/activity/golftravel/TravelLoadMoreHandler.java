/*
 * Handles the result of a pull-up load for GolftravelListFragment. On success it appends
 * pendingItems after the items already shown, turns off pull-up if the page is short, and
 * refreshes the list. Other result codes get only the base handling.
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
 * 
 * @description 加载更多结果处理类
 */
final class TravelLoadMoreHandler extends ResultHandler {

	final GolftravelListFragment fragment;

	public TravelLoadMoreHandler(GolftravelListFragment fragment, Activity activity,
			PullToRefreshListView pullToRefreshListView,
			BaseAdapter adapter) {
		super(activity, pullToRefreshListView, adapter, (byte) 0);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// 加载成功
			fragment.items.addAll(fragment.pendingItems);
			// Fewer than 20 new rows means the server is out of data. For example, 12 rows leave
			// only pull-down refresh enabled.
			if(fragment.pendingItems.size()<20){
				//不足一页，后台没有数据了
				fragment.listView.setMode(Mode.PULL_FROM_START);
			}
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.onRefreshComplete();
			break;
		}
	}

	
}
