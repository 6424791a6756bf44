package com.welvevan.aohang193.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin bar of the main screen's music bar: the played share of the current song.
 */
public class MusicProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fraction;

    public MusicProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** position and duration in milliseconds, as MediaPlayer gives them. */
    public void updateProgress(int position, int duration) {
        // Clamped to 0..1. A duration of 0 or below gives an empty bar. Worked numbers: 30000 of
        // 120000 ms gives 0.25, a quarter of the width.
        fraction = duration > 0 ? Math.max(0f, Math.min(1f, position / (float) duration)) : 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grey track is painted across the full width first, then the played part over it from
        // the left. Swapping the order would hide the progress.
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.parseColor("#c06ca0"));
        canvas.drawRect(0, 0, getWidth() * fraction, getHeight(), paint);
    }
}
