// Stand-in for AMap's camera change factory (com.amap.api.maps.CameraUpdateFactory).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Each update is a function from the current camera and view size to a new camera. AMap's
 * newLatLngZoom, newCameraPosition, zoomBy, scrollBy and changeBearing are absent here.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate changeTilt(float tilt) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(c.target, c.zoom, tilt, c.bearing));
    }

    /** Centres on the bounds at the largest zoom that shows them within padding pixels of the edges. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h, d) -> {
            double x1 = AMap.mercatorX(bounds.southwest.longitude), x2 = AMap.mercatorX(bounds.northeast.longitude);
            double y1 = AMap.mercatorY(bounds.northeast.latitude), y2 = AMap.mercatorY(bounds.southwest.latitude);
            double tile = 256 * d;
            double zx = Math.log(Math.max(1, w - 2 * padding) / (Math.max(x2 - x1, 1e-9) * tile)) / Math.log(2);
            double zy = Math.log(Math.max(1, h - 2 * padding) / (Math.max(y2 - y1, 1e-9) * tile)) / Math.log(2);
            LatLng centre = new LatLng(AMap.latitudeOf((y1 + y2) / 2), (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            return new CameraPosition(centre, (float) Math.min(zx, zy), c.tilt, c.bearing);
        });
    }
}
