// Stand-in for AMap's geocoding result (com.amap.api.services.geocoder.GeocodeResult); only named
// by the listener here, as no name-to-place geocoding is asked for.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> addresses;

    public GeocodeResult(List<GeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
