/*
 * Applies the result of a first-page or refresh query to an InformationFragment. On success items
 * are replaced by newItems, the adapter is redrawn and the pull indicator closed. QUERY_DATA and
 * SORT only redraw, with SORT also clearing logs, and the progress bar is hidden after any
 * message.
 */
package com.ixvetor.jszx.activity.information;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.LogConfig;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class PullDownRefreshHandler extends ResultHandler {
	final InformationFragment fragment;
	
	public PullDownRefreshHandler(final InformationFragment fragment, Activity activity, PullToRefreshListView listView,
			BaseAdapter adapter) {
		super(activity, listView, adapter);
		this.fragment = fragment;
	}

	public final void handleMessage(final android.os.Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
			case SERVICE_SUCCESS:
				// Clearing and then adding swaps the content but keeps the same list object that
				// the adapter holds.
				fragment.items.clear();
				fragment.items.addAll(fragment.newItems);
				fragment.adapter.notifyDataSetChanged();
				fragment.listView.onRefreshComplete();
				break;
			case QUERY_DATA:
				fragment.adapter.notifyDataSetChanged();
				break;
			case SORT:
				fragment.adapter.notifyDataSetChanged();
				LogConfig.clearLogs();
			default:
				break;
		}
		fragment.progressBar.setVisibility(View.GONE);
	}
}
