// Stand-in for AMap's geocoded address (com.amap.api.services.geocoder.GeocodeAddress): only the
// element type of GeocodeResult's list here.
package com.amap.api.services.geocoder;

public class GeocodeAddress {
}
