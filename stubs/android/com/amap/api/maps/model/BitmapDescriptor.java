/* Stand-in for the AMap SDK's marker icon (com.amap.api.maps.model.BitmapDescriptor): the default
 * marker's hue. */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
	final float hue;

	BitmapDescriptor(float hue) {
		this.hue = hue;
	}
}
