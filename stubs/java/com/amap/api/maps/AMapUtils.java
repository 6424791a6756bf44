// Stand-in for AMap's geometry helpers (com.amap.api.maps.AMapUtils): great-circle distance and
// spherical polygon area.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.StubPlaces;

import java.util.List;

public final class AMapUtils {
    private AMapUtils() {
    }

    /** Metres between the two points. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        return (float) StubPlaces.distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }

    /** Square metres inside the polygon (closed implicitly), on a sphere. */
    public static float calculateArea(List<LatLng> points) {
        if (points == null || points.size() < 3) {
            return 0;
        }
        double sum = 0, r = 6371008.8;
        for (int i = 0; i < points.size(); i++) {
            LatLng p1 = points.get(i), p2 = points.get((i + 1) % points.size());
            sum += Math.toRadians(p2.longitude - p1.longitude)
                    * (2 + Math.sin(Math.toRadians(p1.latitude)) + Math.sin(Math.toRadians(p2.latitude)));
        }
        return (float) Math.abs(sum * r * r / 2);
    }
}
