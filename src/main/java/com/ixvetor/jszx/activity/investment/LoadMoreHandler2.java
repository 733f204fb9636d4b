/*
 * Handles a pull-up result for InvestmentListFragment2 by appending the fetched batch after the
 * items already shown, then ending the refresh state.
 */
package com.ixvetor.jszx.activity.investment;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class LoadMoreHandler2 extends ResultHandler {
	final InvestmentListFragment2 outerFragment;

	public LoadMoreHandler2(InvestmentListFragment2 fragment,
			Activity activity, PullToRefreshListView listView,
			BaseAdapter adapter) {
		super(activity, listView, adapter, (byte) 0);
		this.outerFragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			outerFragment.informations.addAll(outerFragment.newInformations);
			// A batch of fewer than 20 items is taken as the end of the data, so only pull-down
			// stays available until loadInformations sets BOTH again.
			if (outerFragment.newInformations.size() < 20) {
				outerFragment.listView.setMode(Mode.PULL_FROM_START);
			}
			outerFragment.adapter.notifyDataSetChanged();
			// Runs after the adapter is notified, so the refresh state ends with the appended rows
			// already in place.
			outerFragment.listView.onRefreshComplete();
			break;
		default:
			break;
		}
	}
}
