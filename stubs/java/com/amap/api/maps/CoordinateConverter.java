// Stand-in for AMap's coordinate converter (com.amap.api.maps.CoordinateConverter): Baidu BD-09
// coordinates to AMap's GCJ-02.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {
    private LatLng source;

    public CoordinateConverter(Context context) {
    }

    /**
     * The type is ignored: unlike AMap, every point converts as Baidu BD-09.
     */
    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        this.source = latLng;
        return this;
    }

    public LatLng convert() {
        double x = source.longitude - 0.0065, y = source.latitude - 0.006;
        double pi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * pi);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    /** Source systems: only Baidu's is converted here. */
    public enum CoordType {
        BAIDU
    }
}
