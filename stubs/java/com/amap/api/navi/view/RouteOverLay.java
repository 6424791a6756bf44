// Stand-in for AMap's navigation route overlay (com.amap.api.navi.view.RouteOverLay): draws an
// AMapNaviPath as a line with start and end markers on an AMap, and fits the camera to it.
package com.amap.api.navi.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteOverLay {
    private final AMap map;
    private final AMapNaviPath path;
    private final float density;
    private boolean trafficLine = true;
    private Polyline line;
    private final List<Marker> markers = new ArrayList<>();

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /** With the traffic line the route is drawn in traffic green, otherwise in plain blue. */
    public void setTrafficLine(boolean enabled) {
        trafficLine = enabled;
    }

    public void addToMap() {
        removeFromMap();
        List<LatLng> points = points();
        // The whole line gets one color here, whereas AMap's overlay colors each stretch by its
        // traffic status.
        line = map.addPolyline(new PolylineOptions().addAll(points).width(8 * density)
                .color(trafficLine ? 0xFF00C853 : 0xFF2979FF));
        // Only start and end markers are placed here, while AMap's overlay also marks the route's
        // way points.
        markers.add(map.addMarker(new MarkerOptions().position(points.get(0)).title("起点")));
        markers.add(map.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).title("终点")));
    }

    public void removeFromMap() {
        if (line != null) {
            line.remove();
            line = null;
        }
        for (Marker m : markers) {
            m.remove();
        }
        markers.clear();
    }

    public void zoomToSpan() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (LatLng p : points()) {
            b.include(p);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), (int) (48 * density)));
    }

    private List<LatLng> points() {
        List<LatLng> points = new ArrayList<>();
        for (NaviLatLng p : path.getCoordList()) {
            points.add(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        return points;
    }
}
