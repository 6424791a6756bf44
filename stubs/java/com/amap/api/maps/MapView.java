// Stand-in for AMap's map view (com.amap.api.maps.MapView): a plain view without tiles that draws its
// AMap's background, polygons, lines, markers and my-location dot, and turns taps into map/marker clicks.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.StubPlaces;

import java.util.List;

/**
 * Only taps are read: drags and pinches neither pan nor zoom, and the UiSettings flags go unread,
 * whereas AMap's view pans, zooms and shows its own controls.
 */
public class MapView extends FrameLayout {
    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        StubPlaces.init(context);
        setWillNotDraw(false);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera kept by onSaveInstanceState. */
    public void onCreate(Bundle state) {
        if (state != null && state.containsKey("stub_map_zoom")) {
            map.camera = new CameraPosition(new LatLng(state.getDouble("stub_map_lat"), state.getDouble("stub_map_lng")),
                    state.getFloat("stub_map_zoom"), state.getFloat("stub_map_tilt"), 0);
        }
    }

    public void onResume() {
        map.invalidate();
    }

    /**
     * Empty here; AMap's view pauses its map rendering.
     */
    public void onPause() {
    }

    /**
     * Only switches my-location off; AMap's view also frees its map resources.
     */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    public void onSaveInstanceState(Bundle state) {
        state.putDouble("stub_map_lat", map.camera.target.latitude);
        state.putDouble("stub_map_lng", map.camera.target.longitude);
        state.putFloat("stub_map_zoom", map.camera.zoom);
        state.putFloat("stub_map_tilt", map.camera.tilt);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        canvas.drawColor(map.mapType == AMap.MAP_TYPE_SATELLITE ? 0xFF3B4A3A : 0xFFF3F1EC);
        for (Object o : map.overlays.toArray()) {
            if (o instanceof Polygon) {
                PolygonOptions opt = ((Polygon) o).getOptions();
                Path path = path(opt.getPoints(), true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(opt.getFillColor());
                canvas.drawPath(path, paint);
                stroke(canvas, path, opt.getStrokeColor(), opt.getStrokeWidth());
            } else if (o instanceof Polyline) {
                PolylineOptions opt = ((Polyline) o).getOptions();
                stroke(canvas, path(opt.getPoints(), false), opt.getColor(), opt.getWidth());
            }
        }
        for (Object o : map.overlays.toArray()) {
            if (o instanceof Marker && ((Marker) o).getPosition() != null) {
                // Title and snippet are never drawn and a tap opens no info window, unlike AMap.
                MarkerOptions opt = ((Marker) o).getOptions();
                float[] p = map.toScreen(opt.getPosition());
                Bitmap icon = opt.getIcon() == null ? null : opt.getIcon().getBitmap();
                paint.setStyle(Paint.Style.FILL);
                if (icon != null) {
                    canvas.drawBitmap(icon, p[0] - icon.getWidth() * opt.getAnchorU(), p[1] - icon.getHeight() * opt.getAnchorV(), paint);
                } else {
                    paint.setColor(0xFFE53935);
                    canvas.drawCircle(p[0], p[1] - 12 * density, 8 * density, paint);
                }
            }
        }
        if (map.myLocation != null) {
            float[] p = map.toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            float metresPerPixel = (float) (40075016.686 * Math.cos(Math.toRadians(map.myLocation.getLatitude()))
                    / (256 * density * Math.pow(2, map.camera.zoom)));
            float radius = map.myLocation.getAccuracy() / metresPerPixel;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(map.myLocationStyle.getRadiusFillColor());
            canvas.drawCircle(p[0], p[1], radius, paint);
            stroke(canvas, null, map.myLocationStyle.getStrokeColor(), density);
            canvas.drawCircle(p[0], p[1], radius, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(p[0], p[1], 6 * density, paint);
        }
    }

    private Path path(List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            float[] p = map.toScreen(points.get(i));
            if (i == 0) {
                path.moveTo(p[0], p[1]);
            } else {
                path.lineTo(p[0], p[1]);
            }
        }
        if (close) {
            path.close();
        }
        return path;
    }

    private void stroke(Canvas canvas, Path path, int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        if (path != null) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            map.onTap(event.getX(), event.getY());
        }
        return true;
    }
}
