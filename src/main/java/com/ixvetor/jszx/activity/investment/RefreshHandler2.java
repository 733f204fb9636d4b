/*
 * Handles a full refresh for InvestmentListFragment2. On success the shown list is replaced by the
 * fetched batch. On NOT_DATA only the refresh state ends and pull-up is disabled, and the progress
 * bar is hidden afterwards in every case.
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

final class RefreshHandler2 extends ResultHandler {
	final InvestmentListFragment2 outerFragment;

	public RefreshHandler2(InvestmentListFragment2 fragment,
			Activity activity, PullToRefreshListView listView,
			BaseAdapter adapter) {
		super(activity, listView, adapter, (byte) 0);
		this.outerFragment= fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// Clearing before adding makes this a replacement rather than an append, so a repeated
			// pull-down does not duplicate rows.
			outerFragment.informations.clear();
			outerFragment.informations.addAll(outerFragment.newInformations);
			outerFragment.adapter.notifyDataSetChanged();
			outerFragment.listView.onRefreshComplete();
			// Fewer than 20 items means there is no further page, so pull-up is turned off.
			if (outerFragment.newInformations.size() < 20) {
				outerFragment.listView
						.setMode(Mode.PULL_FROM_START);
			}
			break;
		case NOT_DATA:
			// The previously shown items stay in place, but pulling up can load no more.
			outerFragment.listView.onRefreshComplete();
			outerFragment.listView.setMode(Mode.PULL_FROM_START);
			break;
		default:
			break;
		}
		// This sits outside the switch, so the progress bar hides for every result code, failures
		// included.
		outerFragment.progressBar.setVisibility(View.GONE);
	}
}
