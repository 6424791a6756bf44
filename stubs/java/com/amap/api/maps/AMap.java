// Stand-in for AMap's map controller (com.amap.api.maps.AMap): keeps the camera, map type, traffic
// flag, UI settings, markers/lines/polygons, listeners and the my-location layer that a MapView draws.
package com.amap.api.maps;

import android.location.Location;
import android.util.DisplayMetrics;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing and tap conversion use a flat Web Mercator projection at 256 density pixels per zoom
 * step. Tilt and bearing are kept in the camera but never used, while AMap's map tilts and
 * rotates.
 */
public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int LOCATION_TYPE_LOCATE = 1;
    private static final float MIN_ZOOM = 3, MAX_ZOOM = 20;

    private final MapView view;
    final List<Object> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean indoorShown;
    private LocationSource locationSource;
    private boolean myLocationActive;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    Location myLocation;
    private OnMapClickListener mapClickListener;
    private final Runnable redraw;

    private final LocationSource.OnLocationChangedListener locationListener = location -> {
        boolean first = myLocation == null;
        myLocation = location;
        if (myLocationType >= 1 && myLocationType <= 4 && (first || myLocationType != LOCATION_TYPE_LOCATE)) {
            moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        invalidate();
    };

    AMap(MapView view) {
        this.view = view;
        this.redraw = this::invalidate;
    }

    void invalidate() {
        view.postInvalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public void moveCamera(CameraUpdate update) {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        int w = view.getWidth() > 0 ? view.getWidth() : dm.widthPixels;
        int h = view.getHeight() > 0 ? view.getHeight() : dm.heightPixels;
        CameraPosition c = update.change.apply(camera, w, h, dm.density);
        camera = new CameraPosition(c.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, c.zoom)),
                Math.max(0, Math.min(60, c.tilt)), c.bearing);
        invalidate();
    }

    /** Applied at once: the plain map view does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setMapType(int type) {
        mapType = type;
        invalidate();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * Only stored and redrawn: no traffic layer is drawn, unlike AMap.
     */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        invalidate();
    }

    /**
     * Only stored; nothing draws indoor plans, unlike AMap.
     */
    public void showIndoorMap(boolean show) {
        indoorShown = show;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, overlays, redraw);
        overlays.add(marker);
        invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options, overlays, redraw);
        overlays.add(line);
        invalidate();
        return line;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, overlays, redraw);
        overlays.add(polygon);
        invalidate();
        return polygon;
    }

    /** Removes markers, lines and polygons; the my-location dot stays. */
    public void clear() {
        overlays.clear();
        invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Enabling activates the location source, which then reports fixes; disabling deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !myLocationActive && locationSource != null) {
            myLocationActive = true;
            locationSource.activate(locationListener);
        } else if (!enabled && myLocationActive) {
            myLocationActive = false;
            myLocation = null;
            locationSource.deactivate();
            invalidate();
        }
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        myLocationType = style.getMyLocationType();
    }

    /** A tap at view pixel (x, y) reports the coordinate there. */
    void onTap(float x, float y) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    static double mercatorX(double lng) {
        return (lng + 180) / 360;
    }

    static double mercatorY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    private double worldSize() {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
    }

    /** View pixel of a coordinate under the current camera. */
    float[] toScreen(LatLng p) {
        double world = worldSize();
        return new float[]{
                (float) ((mercatorX(p.longitude) - mercatorX(camera.target.longitude)) * world + view.getWidth() / 2.0),
                (float) ((mercatorY(p.latitude) - mercatorY(camera.target.latitude)) * world + view.getHeight() / 2.0)};
    }

    LatLng fromScreen(float x, float y) {
        double world = worldSize();
        double mx = mercatorX(camera.target.longitude) + (x - view.getWidth() / 2.0) / world;
        double my = mercatorY(camera.target.latitude) + (y - view.getHeight() / 2.0) / world;
        return new LatLng(latitudeOf(my), mx * 360 - 180);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    /**
     * No method here registers this listener, and taps reach only the map click listener; AMap
     * offers setOnMarkerClickListener.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
