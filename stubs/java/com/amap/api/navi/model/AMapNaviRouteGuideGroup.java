// Stand-in for AMap's route guide group (com.amap.api.navi.model.AMapNaviRouteGuideGroup).
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviRouteGuideGroup {
    private final List<AMapNaviRouteGuideSegment> segments;

    public AMapNaviRouteGuideGroup(List<AMapNaviRouteGuideSegment> segments) {
        this.segments = segments;
    }

    public List<AMapNaviRouteGuideSegment> getSegments() {
        return segments;
    }
}
