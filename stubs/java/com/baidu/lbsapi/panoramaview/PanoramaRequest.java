// Stand-in for Baidu's panorama lookup (com.baidu.lbsapi.panoramaview.PanoramaRequest): a panorama
// exists where an entry of the table of places with a "panoId" lies within 100 m of the point.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.amap.api.services.core.StubPlaces;
import com.baidu.lbsapi.model.BaiduPanoData;

public class PanoramaRequest {
    private static final double RANGE = 100;
    private static PanoramaRequest instance;

    private PanoramaRequest() {
    }

    public static synchronized PanoramaRequest getInstance(Context context) {
        StubPlaces.init(context);
        if (instance == null) {
            instance = new PanoramaRequest();
        }
        return instance;
    }

    /** Longitude first, as Baidu's signature has it. */
    public BaiduPanoData getPanoramaInfoByLatLon(double lon, double lat) {
        StubPlaces.Place best = null;
        double bestDist = RANGE;
        for (StubPlaces.Place p : StubPlaces.all()) {
            double d = StubPlaces.distance(lat, lon, p.lat, p.lng);
            if (!p.panoId.isEmpty() && d <= bestDist) {
                bestDist = d;
                best = p;
            }
        }
        return best == null ? new BaiduPanoData(null, null) : new BaiduPanoData(best.panoId, best.name);
    }
}
