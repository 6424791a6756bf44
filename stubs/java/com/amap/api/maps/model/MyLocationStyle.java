// Stand-in for AMap's my-location dot style (com.amap.api.maps.model.MyLocationStyle).
package com.amap.api.maps.model;

public final class MyLocationStyle {
    /** Types 1 (locate once) to 4 centre the map on a fix; 0 and 5 and up do not. */
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;
    private int myLocationType = 4;
    private long interval = 1000;
    private int radiusFillColor = 0x220000FF;
    private int strokeColor = 0x440000FF;

    public MyLocationStyle interval(long intervalMs) {
        this.interval = intervalMs;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }
}
