// Stand-in for Baidu's panorama view (com.baidu.lbsapi.panoramaview.PanoramaView): a plain view that
// shows a sky-and-ground picture with the name and id of the panorama found for the point, or that
// there is none.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.lbsapi.model.BaiduPanoData;

public class PanoramaView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaiduPanoData data;

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Longitude first, as Baidu's signature has it. */
    public void setPanorama(double lon, double lat) {
        data = PanoramaRequest.getInstance(getContext()).getPanoramaInfoByLatLon(lon, lat);
        invalidate();
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void destroy() {
        data = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(0xFF81D4FA);
        canvas.drawRect(0, 0, getWidth(), getHeight() * 0.6f, paint);
        paint.setColor(0xFF8D6E63);
        canvas.drawRect(0, getHeight() * 0.6f, getWidth(), getHeight(), paint);
        paint.setColor(0xFF212121);
        paint.setTextSize(18 * density);
        String text = data == null ? "" : data.hasStreetPano() ? data.getName() + "  " + data.getPid() : "此处暂无街景";
        canvas.drawText(text, 16 * density, 40 * density, paint);
    }
}
