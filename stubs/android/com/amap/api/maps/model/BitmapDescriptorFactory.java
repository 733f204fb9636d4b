/* Stand-in for the AMap SDK's BitmapDescriptorFactory (com.amap.api.maps.model). */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
	public static BitmapDescriptor defaultMarker(float hue) {
		return new BitmapDescriptor(hue);
	}
}
