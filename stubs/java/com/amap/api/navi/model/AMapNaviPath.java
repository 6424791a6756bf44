// Stand-in for AMap's calculated navigation route (com.amap.api.navi.model.AMapNaviPath).
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {
    private final List<NaviLatLng> coords;
    private final int length;
    private final int time;
    private final List<AMapNaviRouteGuideGroup> guide;

    public AMapNaviPath(List<NaviLatLng> coords, int length, int time, List<AMapNaviRouteGuideGroup> guide) {
        this.coords = coords;
        this.length = length;
        this.time = time;
        this.guide = guide;
    }

    /** Metres. */
    public int getAllLength() {
        return length;
    }

    /** Seconds. */
    public int getAllTime() {
        return time;
    }

    public List<NaviLatLng> getCoordList() {
        return coords;
    }

    /** One group per leg (its segment: the turn, heading and length), then the arrival. */
    public List<AMapNaviRouteGuideGroup> getNaviGuideList() {
        return guide;
    }
}
