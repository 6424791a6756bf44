// Stand-in for AMap's line ridden in a transit plan (com.amap.api.services.route.RouteBusLineItem).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StubPlaces;

import java.util.ArrayList;
import java.util.List;

public class RouteBusLineItem extends StubPlaces.JsonParcelable {
    private final String busLineName;
    private final String busLineType;
    private final BusStationItem departure;
    private final BusStationItem arrival;
    private final ArrayList<BusStationItem> passStations;
    private final float duration;
    private final ArrayList<LatLonPoint> polyline;

    RouteBusLineItem(String busLineName, String busLineType, BusStationItem departure, BusStationItem arrival,
                     List<BusStationItem> passStations, float duration, List<LatLonPoint> polyline) {
        this.busLineName = busLineName;
        this.busLineType = busLineType;
        this.departure = departure;
        this.arrival = arrival;
        this.passStations = new ArrayList<>(passStations);
        this.duration = duration;
        this.polyline = new ArrayList<>(polyline);
    }

    public String getBusLineName() {
        return busLineName;
    }

    /** "地铁线路" or "普通公交线路". */
    public String getBusLineType() {
        return busLineType;
    }

    public BusStationItem getDepartureBusStation() {
        return departure;
    }

    public BusStationItem getArrivalBusStation() {
        return arrival;
    }

    /** Stops ridden: the stations passed plus the arrival. */
    public int getPassStationNum() {
        return passStations.size() + 1;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
