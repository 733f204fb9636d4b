/* Stand-in for the AMap SDK's map controller (com.amap.api.maps.AMap): keeps the camera target,
 * zoom and markers; nothing is drawn. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
	final List<Marker> markers = new ArrayList<Marker>();
	LatLng target;
	float zoom;

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public void animateCamera(CameraUpdate update) {
		target = update.target;
		zoom = update.zoom;
	}
}
