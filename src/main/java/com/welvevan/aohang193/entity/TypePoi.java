package com.welvevan.aohang193.entity;

/**
 * Kind of a place. getInt/fromInt give the number kept in JSON.
 */
public enum TypePoi {

    POINT(0), BUS_STATION(1), SUBWAY_STATION(2), BUS_LINE(3), SUBWAY_LINE(4);

    private final int value;

    TypePoi(int value) {
        this.value = value;
    }

    public int getInt() {
        return value;
    }

    /**
     * An unknown number falls back to POINT instead of throwing. For example, fromInt(7) returns
     * POINT.
     */
    public static TypePoi fromInt(int value) {
        for (TypePoi typePoi : values()) {
            if (typePoi.value == value)
                return typePoi;
        }
        return POINT;
    }
}
