/* Stand-in for the AMap search SDK's GeocodeQuery (com.amap.api.services.geocoder): an address and
 * the city to look it up in. */
package com.amap.api.services.geocoder;

public final class GeocodeQuery {
	final String locationName;
	final String city;

	public GeocodeQuery(String locationName, String city) {
		this.locationName = locationName;
		this.city = city;
	}
}
