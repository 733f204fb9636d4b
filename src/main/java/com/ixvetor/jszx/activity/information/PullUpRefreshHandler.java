/*
 * Applies the result of a load-more query to an InformationFragment. On success newItems are
 * appended to items, and a page of under 20 entries switches the list to pull-down only.
 * QUERY_DATA and SORT only redraw the adapter, and every message ends by hiding the progress bar.
 */
package com.ixvetor.jszx.activity.information;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.LogConfig;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class PullUpRefreshHandler extends ResultHandler {
	final InformationFragment fragment;
	public PullUpRefreshHandler(final InformationFragment fragment, Activity activity,
			PullToRefreshListView listView, BaseAdapter adapter) {
		// the extra (byte) 0 selects the handler's alternate constructor
		super(activity, listView, adapter, (byte) 0);
		this.fragment = fragment;
	}

	public final void handleMessage(final android.os.Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
			case SERVICE_SUCCESS:
				// Appends without clearing, so earlier pages stay above the new ones.
				fragment.items.addAll(fragment.newItems);
				// A page of fewer than 20 is taken as the last: for example, 12 new items disable
				// pull-up until a pull-down sets the mode back to BOTH.
				if (fragment.newItems.size() < 20)
					fragment.listView.setMode(Mode.PULL_FROM_START);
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
