/*
 * Handles a first-page request. On success it replaces the fragment's items with the fetched page.
 * On NOT_DATA it only ends the refresh and turns off pull-up. The progress bar is hidden after
 * every result code.
 */
package com.ixvetor.jszx.activity.investment;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class RefreshHandler extends ResultHandler {
	final InvestmentListFragment owner;

	public RefreshHandler(InvestmentListFragment investmentListFragment, Activity activity, PullToRefreshListView listView, BaseAdapter adapter) {
		super(activity, listView, adapter, (byte) 0);
		owner = investmentListFragment;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);

		switch (ResultCode.fromCode(message.what)) {
			case SERVICE_SUCCESS:
				// Clearing first makes a refresh replace the list, so repeated pulls never
				// duplicate rows.
				owner.items.clear();
				owner.items.addAll(owner.pageItems);
				owner.adapter.notifyDataSetChanged();
				owner.listView.onRefreshComplete();
				// Under 20 rows means this first page is also the last, so pull-up is turned off.
				if (owner.pageItems.size() < 20) {
					owner.listView.setMode(Mode.PULL_FROM_START);
				}
				break;
			case NOT_DATA:
				owner.listView.onRefreshComplete();
				owner.listView.setMode(Mode.PULL_FROM_START);
				break;
		}
		owner.progressBar.setVisibility(View.GONE);
	}
}
