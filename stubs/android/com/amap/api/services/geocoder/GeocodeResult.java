/* Stand-in for the AMap search SDK's GeocodeResult (com.amap.api.services.geocoder): the query and
 * its matches. */
package com.amap.api.services.geocoder;

import java.util.List;

public final class GeocodeResult {
	private final GeocodeQuery query;
	private final List<GeocodeAddress> addresses;

	GeocodeResult(GeocodeQuery query, List<GeocodeAddress> addresses) {
		this.query = query;
		this.addresses = addresses;
	}

	public List<GeocodeAddress> getGeocodeAddressList() {
		return addresses;
	}
}
