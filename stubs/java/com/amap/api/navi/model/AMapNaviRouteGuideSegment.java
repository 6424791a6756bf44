// Stand-in for AMap's route guide line (com.amap.api.navi.model.AMapNaviRouteGuideSegment).
package com.amap.api.navi.model;

public class AMapNaviRouteGuideSegment {
    private final String description;

    public AMapNaviRouteGuideSegment(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
