// Replacement for com.kevin.viewtools.RadarView (library not published on any registry): a sky plot
// turned by the compass heading, with each satellite drawn at its azimuth and elevation.
package com.kevin.viewtools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.GnssStatus;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RadarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<SatelliteInfo> satellites = new ArrayList<>();
    private float degree;

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Heading in degrees and the satellites to plot. */
    public void setData(float degree, List<SatelliteInfo> satellites) {
        this.degree = degree;
        this.satellites.clear();
        this.satellites.addAll(satellites);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        for (int ring = 1; ring <= 3; ring++) {
            canvas.drawCircle(cx, cy, radius * ring / 3f, paint);
        }
        canvas.save();
        canvas.rotate(-degree, cx, cy);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, paint);
        canvas.drawLine(cx - radius, cy, cx + radius, cy, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(radius / 8f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("N", cx, cy - radius - 4, paint);
        float dot = radius / 20f;
        for (SatelliteInfo satellite : satellites) {
            // Elevation 90 is the centre, 0 the outer ring.
            float r = radius * (90f - satellite.elevation) / 90f;
            double a = Math.toRadians(satellite.azimuth);
            float x = cx + (float) (r * Math.sin(a));
            float y = cy - (float) (r * Math.cos(a));
            paint.setColor(colorOf(satellite.constellationType));
            paint.setStyle(satellite.usedInFix ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, dot, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(String.valueOf(satellite.svid), x, y - dot * 1.5f, paint);
        }
        canvas.restore();
    }

    private static int colorOf(int constellationType) {
        if (constellationType == GnssStatus.CONSTELLATION_BEIDOU) {
            return Color.RED;
        }
        if (constellationType == GnssStatus.CONSTELLATION_GLONASS) {
            return Color.rgb(255, 152, 0);
        }
        return Color.BLUE;
    }
}
