/*
 * Receives each location fix from the client that LocationHelper registers. It saves latitude and
 * longitude as strings in the "locationMsg" preferences and starts a ReverseGeocodeTask to look up
 * the city. It reads LocationHelper.context, so LocationHelper.start must run first.
 */
package com.ixvetor.jszx.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

final class BaiduLocationListener implements BDLocationListener {
	@Override
	public final void onReceiveLocation(BDLocation location) {

		if (location != null) {

			final String latitude = String.valueOf(location.getLatitude());
			final String lontitude = String.valueOf(location.getLongitude());
			// For latitude 31.2 and longitude 121.5 this gives "location=31.2,121.5", which is the
			// geocode task's single argument.
			final String currentLocation = "location="+latitude + "," + lontitude;

			SharedPreferences preferences = LocationHelper.context
					.getSharedPreferences("locationMsg",
							Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("latitude", latitude);
			editor.putString("longitude", lontitude);
			editor.commit();

			new ReverseGeocodeTask(LocationHelper.context)
					.execute(new String[] { currentLocation });

		}
	}

	@Override
	public final void onReceivePoi(BDLocation location) {

	}
}
