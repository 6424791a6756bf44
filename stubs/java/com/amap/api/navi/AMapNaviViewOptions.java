// Stand-in for AMap's navigation view options (com.amap.api.navi.AMapNaviViewOptions).
package com.amap.api.navi;

public class AMapNaviViewOptions {
    private int tilt = 35;

    public void setTilt(int tilt) {
        this.tilt = Math.max(0, Math.min(60, tilt));
    }

    int getTilt() {
        return tilt;
    }
}
