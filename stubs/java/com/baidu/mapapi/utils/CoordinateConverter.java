// Stand-in for Baidu's coordinate converter (com.baidu.mapapi.utils.CoordinateConverter): keeps the
// source system and point it is given (the caller never asks for the converted point).
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    private LatLng source;

    /**
     * The type is ignored here, unlike Baidu's converter, which keeps it as the source system.
     */
    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        this.source = latLng;
        return this;
    }

    /** Source systems: the common (GCJ-02) one. */
    public enum CoordType {
        COMMON
    }
}
