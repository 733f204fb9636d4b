/*
 * Handles the result of a paged event list request for EventListFragment. On success it appends
 * the fetched page to the list already shown and redraws the list.
 */
package com.ixvetor.jszx.activity.foucesgolf;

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
final class FocusGolfRefreshHandler extends ResultHandler {

	/**
	 * Fragment whose events3, pendingEvents, listView and adapter are read and changed on each
	 * success message.
	 */
	final EventListFragment owner;

	public FocusGolfRefreshHandler(EventListFragment owner, Activity activity,
			PullToRefreshListView pullToRefreshListView,
			BaseAdapter adapter) {
		super(activity, pullToRefreshListView, adapter, (byte) 0);
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// 加载成功
			owner.events3.addAll(owner.pendingEvents);

			// A page of fewer than 20 rows means the server has nothing more, so PULL_FROM_START
			// turns off pull-up loading. For example, 7 new events leave only pull-down refresh
			// enabled.
			if(owner.pendingEvents.size()<20){
				//不足一页，后台没有数据了
				owner.listView.setMode(Mode.PULL_FROM_START);
			}
			owner.adapter.notifyDataSetChanged();
			owner.listView.onRefreshComplete();
			break;
		}

	}
}
