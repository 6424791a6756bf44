// Stand-in for AMap's street number (com.amap.api.services.geocoder.StreetNumber) of a reverse
// geocoded address: the point of the named table entry.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StubPlaces;

public class StreetNumber {
    private final StubPlaces.Place place;

    StreetNumber(StubPlaces.Place place) {
        this.place = place;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.lat, place.lng);
    }
}
