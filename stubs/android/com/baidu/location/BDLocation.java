/* Stand-in for the Baidu location SDK's fix (com.baidu.location.BDLocation): latitude, longitude,
 * address (the city) and time of one fix made by LocationClient. */
package com.baidu.location;

public class BDLocation {
	public static final int TypeNetWorkLocation = 161;

	private final double latitude;
	private final double longitude;
	private final String address;
	private final String time;

	BDLocation(double latitude, double longitude, String address, String time) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.address = address;
		this.time = time;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getAddrStr() {
		return address;
	}

	public String getTime() {
		return time;
	}

	public int getLocType() {
		return TypeNetWorkLocation;
	}

	public float getRadius() {
		return 0f;
	}
}
