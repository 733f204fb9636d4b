/*
 * Finishes the venue load for the detail screen: on a service success it picks the venue or the
 * driving range according to detailsType, stores its city name and starts the weather load for
 * that city. The loading dialog is dismissed after any message.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class VenuesLoadHandler extends ResultHandler {
	final ReservationInfoActivity activity;
	Context context;
	String currentText=null;
	public VenuesLoadHandler(ReservationInfoActivity activity, Activity context) {
		super(context);
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:// 加载球馆信息
			if (activity.detailsType.equals("OEDER_BALLPARK")) {
				
				// Only the first venue in venuesList is used; an empty list skips the weather
				// load.
				if (activity.venuesList.size() > 0) {
					activity.venues6 = activity.venuesList.get(0);
					activity.cityName = activity.venues6.getCityName();
					/* 加载天气 */
					activity.loadWeather(activity.cityName);
				}
			} else if (activity.detailsType.equals("DRIVING_RANGE")) {
				
				if (activity.golfRange != null) {
					activity.drivingRange = activity.golfRange;
					activity.cityName = activity.drivingRange.getCname();
					/* 加载天气 */
					activity.loadWeather(activity.cityName);

				}
			}
			break;
		}
		
		if(activity.loadingDialog.isShowing())
			activity.loadingDialog.dismiss();
	}
}
