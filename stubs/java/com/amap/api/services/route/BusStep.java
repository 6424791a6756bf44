// Stand-in for AMap's transit step (com.amap.api.services.route.BusStep): a walk, then the line
// ridden (none on the last step). These plans have no railway or taxi legs.
package com.amap.api.services.route;

import com.amap.api.services.core.StubPlaces;

import java.util.ArrayList;

public class BusStep extends StubPlaces.JsonParcelable {
    private final RouteBusWalkItem walk;
    private final ArrayList<RouteBusLineItem> busLines = new ArrayList<>();

    BusStep(RouteBusWalkItem walk, RouteBusLineItem busLine) {
        this.walk = walk;
        if (busLine != null) {
            busLines.add(busLine);
        }
    }

    public RouteBusWalkItem getWalk() {
        return walk;
    }

    public RouteBusLineItem getBusLine() {
        return busLines.isEmpty() ? null : busLines.get(0);
    }

    public RouteRailwayItem getRailway() {
        return null;
    }

    public TaxiItem getTaxi() {
        return null;
    }
}
