/*
 * Draws PoiItem search results on an AMap and frames the camera on them. addToMap adds one titled
 * marker per item and keeps the markers that come back. removeFromMap can then take off exactly
 * those markers and forget them. zoomToSpan works only from the PoiItem coordinates, not from the
 * markers.
 */
package com.welvevan.aohang193.view;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the places of a search on the map: one marker per place (title and address), and a
 * camera that takes them all in.
 */
public class MyPoiOverlay {

    private final AMap aMap;
    private final List<PoiItem> pois;
    private final List<Marker> markers = new ArrayList<>();

    public MyPoiOverlay(AMap aMap, List<PoiItem> pois, Activity activity) {
        this.aMap = aMap;
        this.pois = pois;
    }

    public void addToMap() {
        for (PoiItem poi : pois) {
            LatLng latLng = new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude());
            Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title(poi.getTitle()).snippet(poi.getSnippet()));
            // Only non-null markers are tracked, so removeFromMap never calls remove on null.
            if (marker != null)
                markers.add(marker);
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers)
            marker.remove();
        markers.clear();
    }

    /** Centres the camera on the places and zooms out far enough to show all of them. */
    public void zoomToSpan() {
        if (pois == null || pois.isEmpty())
            return;
        // Starts from the opposite ends of the valid ranges so the first place sets every bound.
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (PoiItem poi : pois) {
            double lat = poi.getLatLonPoint().getLatitude();
            double lng = poi.getLatLonPoint().getLongitude();
            minLat = Math.min(minLat, lat);
            maxLat = Math.max(maxLat, lat);
            minLng = Math.min(minLng, lng);
            maxLng = Math.max(maxLng, lng);
        }
        // The larger of the latitude and longitude spans decides the zoom.
        double span = Math.max(maxLat - minLat, maxLng - minLng);
        // The zoom is log2(360 / span) plus half a level, clamped to 3..17. A span of 0.5° gives
        // log2(720) ≈ 9.49 + 0.5 ≈ 9.99. One place, or places at the same spot, give span 0 and
        // zoom 17.
        float zoom = span <= 0 ? 17 : (float) Math.max(3, Math.min(17, Math.log(360 / span) / Math.log(2) + 0.5));
        // Two separate camera moves: first the centre of the bounding box, then the zoom.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2)));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }
}
