/*
 * Drives loading of the fragment's venue list from three outcomes. A location result starts a
 * request for that city's venues, answered on cityHandler. A success with venues copies them into
 * the shown list. A success with no venues, or any other code, resets the city to all and requests
 * every venue on venuesHandler.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Venues;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.network.ServiceListThread;

final class ReservationVenueHandler extends ResultHandler {
	Activity activity;
	final ReservationMainFragment fragment;

	public ReservationVenueHandler(ReservationMainFragment fragment, Activity activity) {
        super(activity);
        this.activity = activity;
		this.fragment = fragment;
    }
	
	@Override
	public final void handleMessage(Message msg) {
		switch (ResultCode.fromCode(msg.what)) {
			case SERVICE_SUCCESS:
				// With no venues the if is skipped and control falls through into default.
				if(fragment.loadedVenues.size()>0){
					fragment.cityText.setText(fragment.cityName);
					// loadedVenues is the list the request thread fills, so its contents are
					// copied into the list the adapter shows.
					fragment.venues7.clear();
					fragment.venues7.addAll(fragment.loadedVenues);
					fragment.venuesAdapter.notifyDataSetChanged();
					fragment.refreshListView.onRefreshComplete();
					// Leaves the switch to reach the progress-bar hiding below.
					break;
				}
				// no venues loaded: fall back to loading all venues
			default:
				{
				    // An empty city name makes the request ask for all venues.
				    fragment.cityName = "";
				    fragment.cityText.setText("全部");
				    StringBuffer sb = new StringBuffer();
	                // The request is the city plus the four search fields (empty on the tab), each ended
	                // by "#!#"; "Nanjing" gives "Nanjing#!##!##!##!##!#".
	                sb.append(fragment.cityName).append("#!#").append(fragment.searchParams);
	                new ServiceListThread<Venues>(fragment.getActivity(), "BaseInfoService", "getAllGolfVenues", sb.toString(), fragment.venuesHandler,
	                                                                                 Venues.class, fragment.loadedVenues).start();
	                fragment.progressBar.setVisibility(View.VISIBLE);
				}
                // Returns so the progress bar stays visible while the new request runs.
                return;
			case LOCATION__SUCCESS:
				{
					// msg.obj must be a String city name, or the cast throws.
					fragment.cityName = (String) msg.obj;
					StringBuffer sb = new StringBuffer();
					sb.append(fragment.cityName).append("#!#").append(fragment.searchParams);
					new ServiceListThread<Venues>(fragment.getActivity(), "BaseInfoService", "getAllGolfVenues", sb.toString(), fragment.cityHandler,
																					 Venues.class, fragment.loadedVenues).start();
					fragment.progressBar.setVisibility(View.VISIBLE);
				}
				return;
		}
		// Reached only on success with venues, since the other paths return.
		fragment.progressBar.setVisibility(View.GONE);
	}
}
