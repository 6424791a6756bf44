// Replacement for com.kevin.viewtools.HorizonView (library not published on any registry): a spirit
// level whose bubble moves with the roll and pitch it is given and turns green when level.
package com.kevin.viewtools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class HorizonView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean center;
    private float roll;
    private float pitch;

    public HorizonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the device is level. */
    public void setCenter(boolean center) {
        this.center = center;
        invalidate();
    }

    /** Roll and pitch in radians. */
    public void setAngle(float roll, float pitch) {
        this.roll = roll;
        this.pitch = pitch;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        float bubble = radius / 5f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        canvas.drawCircle(cx, cy, bubble * 1.2f, paint);
        // 90 degrees of tilt puts the bubble on the rim; the bubble rises, opposite to the tilt.
        float max = radius - bubble;
        float dx = (float) (-Math.sin(roll) * max);
        float dy = (float) (Math.sin(pitch) * max);
        float length = (float) Math.hypot(dx, dy);
        if (length > max) {
            dx = dx * max / length;
            dy = dy * max / length;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(center ? Color.GREEN : Color.rgb(255, 152, 0));
        canvas.drawCircle(cx + dx, cy + dy, bubble, paint);
    }
}
