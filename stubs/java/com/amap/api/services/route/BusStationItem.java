// Stand-in for AMap's bus/subway station (com.amap.api.services.route.BusStationItem), from a row of
// the table of places.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StubPlaces;

public class BusStationItem extends StubPlaces.JsonParcelable {
    private final String name;
    private final LatLonPoint point;

    BusStationItem(StubPlaces.Place place) {
        this.name = place.name.replaceAll("\\(.*\\)$", "");
        this.point = new LatLonPoint(place.lat, place.lng);
    }

    public String getBusStationName() {
        return name;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
