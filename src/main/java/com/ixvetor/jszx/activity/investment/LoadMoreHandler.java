/*
 * Handles a pull-up page request. On success it appends the fetched page to the fragment's items,
 * refreshes the adapter and ends the refresh animation.
 */
package com.ixvetor.jszx.activity.investment;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class LoadMoreHandler extends ResultHandler {
	final InvestmentListFragment owner;

	public LoadMoreHandler(InvestmentListFragment investmentListFragment, Activity activity, PullToRefreshListView listView, BaseAdapter adapter) {
		super(activity, listView, adapter, (byte) 0);
		owner = investmentListFragment;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);

		switch (ResultCode.fromCode(message.what)) {
			case SERVICE_SUCCESS:
				owner.items.addAll(owner.pageItems);
				// A page of under 20 rows, such as 12, means no more pages, so pull-up stays off
				// until loadData restores BOTH.
				if (owner.pageItems.size() < 20) {
					owner.listView.setMode(Mode.PULL_FROM_START);
				}
				owner.adapter.notifyDataSetChanged();
				owner.listView.onRefreshComplete();
				break;
		}
	}
}
