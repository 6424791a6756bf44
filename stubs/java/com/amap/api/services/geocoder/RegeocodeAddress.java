// Stand-in for AMap's reverse geocoded address (com.amap.api.services.geocoder.RegeocodeAddress),
// taken from the nearest entry of the table of places.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.StubPlaces;

public class RegeocodeAddress {
    private final StubPlaces.Place place;

    RegeocodeAddress(StubPlaces.Place place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place.fullAddress();
    }

    public StreetNumber getStreetNumber() {
        return new StreetNumber(place);
    }
}
