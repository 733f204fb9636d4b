/*
 * Handles the reply to a load-more request. On success, the newly fetched page in the fragment's
 * events6 is appended to the shared static events list, and the adapter and pull-to-refresh view
 * are updated. The progress bar is hidden for every result.
 */
package com.ixvetor.jszx.activity.singup;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 加载更多，不足一页时停止上拉加载
 */
final class SingupListLoadHandler extends ResultHandler {
	
	final SingupMainFragment fragment;
	
	public SingupListLoadHandler(SingupMainFragment fragment, Activity context, PullToRefreshListView listView, BaseAdapter adapter) {
		super(context, listView, adapter, (byte) 0);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			SingupMainFragment.events.addAll(fragment.events6);
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.onRefreshComplete();
			// A page with fewer than 20 items, such as 12, switches the list to pull-down only,
			// which stops further pull-up loads.
			if (fragment.events6.size() < 20) {
				fragment.listView.setMode(Mode.PULL_FROM_START);
			}
			break;
		}
		fragment.progressBar.setVisibility(View.GONE);
	}

}
