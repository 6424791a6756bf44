// Stand-in for AMap's railway leg (com.amap.api.services.route.RouteRailwayItem); the stand-in's
// transit plans have none, so only the type is needed.
package com.amap.api.services.route;

public class RouteRailwayItem {
}
