/*
 * Names one transit route and tags it with a BusType; the setters return this so a model can be
 * built in one chained expression.
 */
package com.welvevan.aohang193.entity;

public class BusRouteModel {

    private String routeName;

    private BusType busType;

    public String getRouteName() {
        return routeName;
    }

    public BusType getBusType() {
        return busType;
    }

    public BusRouteModel setBusType(BusType busType) {
        this.busType = busType;
        return this;
    }

    public BusRouteModel setRouteName(String routeName) {
        this.routeName = routeName;
        return this;
    }
}
