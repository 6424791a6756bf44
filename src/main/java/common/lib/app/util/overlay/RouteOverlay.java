/*
 * Base of the route overlays. The constructor converts the start and end to map coordinates and
 * records them. A subclass's addToMap calls addLine for each piece, which draws a polyline and
 * adds its points to the same list. zoomToSpan then fits the camera to every point recorded so
 * far, and addStartEndMarkers draws the two end markers separately. Call zoomToSpan after
 * addToMap, or only the start and end are framed.
 */
package common.lib.app.util.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.vaijf.ditu.daohang.R;

import java.util.ArrayList;
import java.util.List;

/** Draws a route result on the map: its lines, the start and end markers, and the view that fits it. */
public abstract class RouteOverlay {
    protected final Context context;
    protected final AMap aMap;
    protected final LatLng start;
    protected final LatLng end;
    /**
     * Every point seen so far: start and end from the constructor, then each drawn line's points.
     * Nothing removes from it, so it only grows with each addLine.
     */
    private final List<LatLng> points = new ArrayList<>();

    protected RouteOverlay(Context context, AMap aMap, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.aMap = aMap;
        this.start = BusPathUtils.toLatLng(start);
        this.end = BusPathUtils.toLatLng(end);
        points.add(this.start);
        points.add(this.end);
    }

    public abstract void addToMap();

    /** One line through the given points, which count for zoomToSpan. */
    protected void addLine(List<LatLonPoint> line, int color) {
        // A null or empty line is skipped, so no empty polyline is added and the span is
        // unchanged.
        if (line == null || line.isEmpty()) {
            return;
        }
        List<LatLng> latLngs = new ArrayList<>();
        for (LatLonPoint point : line) {
            latLngs.add(BusPathUtils.toLatLng(point));
        }
        points.addAll(latLngs);
        aMap.addPolyline(new PolylineOptions().addAll(latLngs).width(18f).color(color));
    }

    public void addStartEndMarkers() {
        aMap.addMarker(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        aMap.addMarker(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
    }

    /** Moves the camera so that the whole route is in view. */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // The 100 is the padding in pixels around the bounds. With no lines drawn, the bounds hold
        // only start and end, so the view frames just those two points.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }
}
