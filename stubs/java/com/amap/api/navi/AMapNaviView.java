// Stand-in for AMap's navigation view (com.amap.api.navi.AMapNaviView): a plain view that draws the
// selected route of the navigation stand-in, the position reached and the current guidance text, and
// reports onNaviViewLoaded after onCreate.
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.StubPlaces;

import java.util.List;

public class AMapNaviView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable refresh = this::postInvalidate;
    private AMapNaviViewListener listener;
    private AMapNaviViewOptions options = new AMapNaviViewOptions();

    public AMapNaviView(Context context) {
        this(context, null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void onCreate(Bundle state) {
        StubPlaces.post(() -> {
            if (listener != null) {
                listener.onNaviViewLoaded();
            }
        });
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        this.options = options;
        invalidate();
    }

    public void onResume() {
        AMapNavi.viewRefresh = refresh;
        invalidate();
    }

    /**
     * Does nothing here, whereas AMap's view pauses its map drawing when the activity pauses.
     */
    public void onPause() {
    }

    public void onDestroy() {
        if (AMapNavi.viewRefresh == refresh) {
            AMapNavi.viewRefresh = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        canvas.drawColor(0xFF263238);
        AMapNavi navi = AMapNavi.instance;
        AMapNaviPath path = navi == null ? null : navi.getNaviPath();
        if (path == null) {
            return;
        }
        List<NaviLatLng> coords = path.getCoordList();
        double south = 90, north = -90, west = 180, east = -180;
        for (NaviLatLng p : coords) {
            south = Math.min(south, p.getLatitude());
            north = Math.max(north, p.getLatitude());
            west = Math.min(west, p.getLongitude());
            east = Math.max(east, p.getLongitude());
        }
        // Here tilt only pushes the drawing down by that many density pixels, whereas AMap tilts
        // the map camera.
        float margin = 48 * density, top = margin * 2 + options.getTilt() * density;
        double scale = Math.min((getWidth() - 2 * margin) / Math.max(east - west, 1e-6),
                (getHeight() - top - margin) / Math.max(north - south, 1e-6));
        Path line = new Path();
        float[] reached = null;
        for (int i = 0; i < coords.size(); i++) {
            float x = (float) (margin + (coords.get(i).getLongitude() - west) * scale);
            float y = (float) (getHeight() - margin - (coords.get(i).getLatitude() - south) * scale);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
            if (i == Math.min(Math.max(navi.progress - 1, 0), coords.size() - 1)) {
                reached = new float[]{x, y};
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * density);
        paint.setColor(0xFF00C853);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        if (reached != null && navi.progress >= 0) {
            paint.setColor(0xFF2979FF);
            canvas.drawCircle(reached[0], reached[1], 10 * density, paint);
        }
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(18 * density);
        canvas.drawText(navi.naviText.isEmpty() ? StubPlaces.formatDistance(path.getAllLength()) : navi.naviText,
                16 * density, 40 * density, paint);
    }
}
