/* Stand-in for the AMap SDK's MarkerOptions (com.amap.api.maps.model): anchor and icon of a new
 * marker. */
package com.amap.api.maps.model;

public final class MarkerOptions {
	float anchorU, anchorV;
	BitmapDescriptor icon;

	public MarkerOptions anchor(float u, float v) {
		anchorU = u;
		anchorV = v;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}
}
