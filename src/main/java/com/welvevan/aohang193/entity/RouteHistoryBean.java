/*
 * Plain mutable holder for one route history entry, filled through setters and read back through
 * getters, with no checks on any value.
 */
package com.welvevan.aohang193.entity;

/**
 * One planned route kept in the route history: start and end name, address and coordinates, and
 * when it was planned.
 */
public class RouteHistoryBean {

    /**
     * The start name and address are free text shown to the user, while latStart and lngStart hold
     * the starting coordinate as latitude, then longitude.
     */
    private String nameStart;
    private String addressStart;
    private double latStart;
    private double lngStart;

    /**
     * The end fields mirror the start group field for field, so code copying one side to the other
     * can use the matching setter names.
     */
    private String nameEnd;
    private String addressEnd;
    private double latEnd;
    private double lngEnd;

    /**
     * Primitive fields such as time and the coordinates read back as 0 until set, never null; only
     * the four String fields can be null.
     */
    private long time;

    public String getNameStart() {
        return nameStart;
    }

    public void setNameStart(String nameStart) {
        this.nameStart = nameStart;
    }

    public String getAddressStart() {
        return addressStart;
    }

    public void setAddressStart(String addressStart) {
        this.addressStart = addressStart;
    }

    public double getLatStart() {
        return latStart;
    }

    public void setLatStart(double latStart) {
        this.latStart = latStart;
    }

    public double getLngStart() {
        return lngStart;
    }

    public void setLngStart(double lngStart) {
        this.lngStart = lngStart;
    }

    public String getNameEnd() {
        return nameEnd;
    }

    public void setNameEnd(String nameEnd) {
        this.nameEnd = nameEnd;
    }

    public String getAddressEnd() {
        return addressEnd;
    }

    public void setAddressEnd(String addressEnd) {
        this.addressEnd = addressEnd;
    }

    public double getLatEnd() {
        return latEnd;
    }

    public void setLatEnd(double latEnd) {
        this.latEnd = latEnd;
    }

    public double getLngEnd() {
        return lngEnd;
    }

    public void setLngEnd(double lngEnd) {
        this.lngEnd = lngEnd;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
