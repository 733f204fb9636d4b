/*
 * Applies the result of a full event load to EventListFragment. On success the shown list is
 * replaced with the fetched events, and pull-up paging stays enabled only when a full page of 20
 * came back.
 */
package com.ixvetor.jszx.activity.foucesgolf;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class EventListLoadHandler extends ResultHandler {

	final EventListFragment fragment;

	public EventListLoadHandler(EventListFragment headlineFragment,
			Activity context, PullToRefreshListView listView,
			BaseAdapter adapter) {
		super(context, listView, adapter, (byte) 0);
		this.fragment = headlineFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			fragment.events3.clear();
			fragment.events3.addAll(fragment.pendingEvents);
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.onRefreshComplete();
			// 20 or more results keep the Mode.BOTH set by loadEvents; with 12 results, for
			// example, control falls through and pull-up is disabled.
			if (fragment.pendingEvents.size() >= 20) {
				return;
			}
			break;
		case NOT_DATA:
			break;
		// Other result codes leave the list mode unchanged.
		default:
			return;
		}
		fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}
}
