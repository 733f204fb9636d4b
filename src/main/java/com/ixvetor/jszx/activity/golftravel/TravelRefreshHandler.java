/*
 * Handles the result of a first-page request for GolftravelListFragment. On success it replaces
 * the shown items with pendingItems and turns off pull-up if fewer than 20 rows came back. On
 * NOT_DATA it keeps the current items, ends the refresh and always turns off pull-up.
 */
package com.ixvetor.jszx.activity.golftravel;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 
 * @description 下拉刷新结果处理类
 */
final class TravelRefreshHandler extends ResultHandler {

	final GolftravelListFragment fragment;

	public TravelRefreshHandler(GolftravelListFragment fragment, Activity activity, PullToRefreshListView pullToRefreshListView, BaseAdapter adapter) {
		super(activity, pullToRefreshListView, adapter, (byte) 0);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// 刷新成功
			fragment.items.clear();
			fragment.items.addAll(fragment.pendingItems);
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.onRefreshComplete();
			if(fragment.pendingItems.size()<20){
				//不足一页，后台没有数据了
				fragment.listView.setMode(Mode.PULL_FROM_START);
			}
			break;
		case NOT_DATA:
			fragment.listView.onRefreshComplete();
			//已经没有数据了，后面没有了
			fragment.listView.setMode(Mode.PULL_FROM_START);
			break;
		}
		// Placed outside the switch, so the spinner is also hidden for failure codes.
		fragment.progressBar.setVisibility(View.GONE);
	}

	
}
