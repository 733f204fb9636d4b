/*
 * Applies the venue list reply for the reservation main fragment. On success it copies
 * loadedVenues into the displayed venues7 list and refreshes the adapter. The progress bar is
 * hidden for every result, and the pull-to-refresh list view and adapter are passed to the base
 * handler.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class ReservationMainHandler extends ResultHandler {
	
	final ReservationMainFragment fragment;
	Activity ac; 
	public ReservationMainHandler(ReservationMainFragment fragment,
			Activity ac,PullToRefreshListView listView,
			BaseAdapter adapter) {
		super(ac, listView, adapter);
		this.fragment = fragment;
		this.ac = ac;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// Clearing first makes venues7 an exact copy of loadedVenues, so entries from an
			// earlier load are not kept twice.
			fragment.venues7.clear();
			fragment.venues7.addAll(fragment.loadedVenues);
			fragment.venuesAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		fragment.progressBar.setVisibility(View.GONE);
	}
}
