/*
 * Completes a pull-to-refresh load for the event list fragment. After the base handler runs, a
 * success code appends the newly loaded events to the displayed list, refreshes the adapter and
 * ends the refresh animation.
 */
package com.ixvetor.jszx.activity.golftravel;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class GolftravelRefreshHandler extends ResultHandler {

	final EventListFragment owner;
	public GolftravelRefreshHandler(EventListFragment owner,
			Activity context, PullToRefreshListView listView,
			BaseAdapter adapter) {
		super(context, listView, adapter, (byte) 0);
		this.owner=owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
			case SERVICE_SUCCESS: {
				owner.events4.addAll(owner.loadedEvents);
				// fewer than a full page means there is nothing more to load
				if (owner.loadedEvents.size()<20) {
					// Limiting the mode to pull-from-start turns off loading more from the end: 19
					// loaded events switch the mode, while a full page of 20 leaves it unchanged.
					owner.listView.setMode(Mode.PULL_FROM_START);
				}
				owner.adapter.notifyDataSetChanged();
				owner.listView.onRefreshComplete();
				break;
			}
			default:{
				break;
			}
		}
	}
}
