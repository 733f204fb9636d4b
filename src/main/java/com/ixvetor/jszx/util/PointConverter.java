/*
 * Copies latitude and longitude from a LatLonPoint into a new LatLng; a null point throws
 * NullPointerException.
 */
package com.ixvetor.jszx.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public final class PointConverter {
	
	//定位点转换
	public static LatLng toLatLng(LatLonPoint point){
		return new LatLng(point.getLatitude(), point.getLongitude());
	}

}
