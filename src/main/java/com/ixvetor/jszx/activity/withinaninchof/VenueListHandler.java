/*
 * Handles VenueFragment's venue-list reply. On success it replaces venues with loadedVenues and
 * refreshes venuesAdapter; any other code leaves the list as it was.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.annotation.SuppressLint;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * 球场列表加载完成：换上加载到的球场
 */
@SuppressLint("HandlerLeak")
final class VenueListHandler extends ResultHandler {
	final VenueFragment fragment;

	VenueListHandler(VenueFragment fragment) {
		// getActivity() is read here, so the handler must be built while the fragment is attached,
		// as onCreateView does.
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			fragment.venues.clear();
			fragment.venues.addAll(fragment.loadedVenues);
			fragment.venuesAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
