/* Stand-in for the AMap SDK's Marker (com.amap.api.maps.model): a marker's options and position. */
package com.amap.api.maps.model;

public final class Marker {
	final MarkerOptions options;
	LatLng position;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}
}
