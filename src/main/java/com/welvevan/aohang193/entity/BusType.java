/*
 * Lists the three kinds of line that BusRouteModel can carry: subway, bus and rail.
 */
package com.welvevan.aohang193.entity;

public enum BusType {

    subway, busway, railway
}
