/*
 * Holds a transit option as five text values: station count, time, distance, walking distance and
 * cost. Every value is a String, so the code that fills the model chooses the units and
 * formatting. Each setter returns this, so a step can be built in one chained expression.
 */
package com.welvevan.aohang193.entity;

public class BusStepModel {

    /**
     * Kept as text like the other fields, so no numeric check or conversion is done here.
     */
    private String stationNum;

    private String time;

    private String distance;

    private String walkDis;

    private String cost;

    public String getStationNum() {
        return stationNum;
    }

    public String getTime() {
        return time;
    }

    public String getDistance() {
        return distance;
    }

    public String getWalkDis() {
        return walkDis;
    }

    public String getCost() {
        return cost;
    }

    public BusStepModel setStationNum(String stationNum) {
        this.stationNum = stationNum;
        return this;
    }

    public BusStepModel setTime(String time) {
        this.time = time;
        return this;
    }

    public BusStepModel setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public BusStepModel setWalkDis(String walkDis) {
        this.walkDis = walkDis;
        return this;
    }

    public BusStepModel setCost(String cost) {
        this.cost = cost;
        return this;
    }
}
