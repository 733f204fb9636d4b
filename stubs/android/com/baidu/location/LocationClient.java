/* Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient): the device's
 * position is the one set on this machine by the system property stub.location, "lat,lon,city"
 * (default "39.9,116.4,北京市"). Between start() and stop(), each requestLocation() posts one fix to the
 * registered listeners on the main looper. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public void requestLocation() {
		if (!started) {
			return;
		}
		String[] parts = System.getProperty("stub.location", "39.9,116.4,北京市").split(",", 3);
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		final BDLocation location = new BDLocation(Double.parseDouble(parts[0].trim()),
				Double.parseDouble(parts[1].trim()), parts.length > 2 ? parts[2] : "", time);
		for (final BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onReceiveLocation(location);
				}
			});
		}
	}
}
