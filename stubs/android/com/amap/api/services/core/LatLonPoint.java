/* Stand-in for the AMap search SDK's point (com.amap.api.services.core.LatLonPoint); its text is
 * "lat,lon", which callers split. */
package com.amap.api.services.core;

public final class LatLonPoint {
	private final double latitude;
	private final double longitude;

	public LatLonPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	@Override
	public String toString() {
		return latitude + "," + longitude;
	}
}
