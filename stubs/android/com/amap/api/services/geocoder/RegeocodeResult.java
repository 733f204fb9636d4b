/* Stand-in for the AMap search SDK's RegeocodeResult (com.amap.api.services.geocoder); the
 * stand-in geocoder never reverse-geocodes. */
package com.amap.api.services.geocoder;

public final class RegeocodeResult {
}
