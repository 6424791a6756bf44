// Stand-in for AMap's driving route result (com.amap.api.services.route.DriveRouteResult); only named
// by the listener here (driving routes come from the navigation stand-in).
package com.amap.api.services.route;

public class DriveRouteResult {
}
