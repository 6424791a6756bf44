// Stand-in for AMap's cycling route result (com.amap.api.services.route.RideRouteResult); only named
// by the listener here.
package com.amap.api.services.route;

public class RideRouteResult {
}
