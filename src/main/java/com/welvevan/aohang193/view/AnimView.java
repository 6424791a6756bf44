/*
 * Draws three circles that grow from the centre up to half the longer side while fading out. They
 * are driven by a repeating 3-second animator that redraws the view on every frame. Callers start,
 * pause, resume or cancel it through the four methods.
 */
package com.welvevan.aohang193.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Moving background of the register screen: circles that grow from the centre and fade.
 */
public class AnimView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#1E88E5"));
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> invalidate());
    }

    public void startAnimation() {
        animator.start();
    }

    public void stopAnimation() {
        animator.cancel();
    }

    public void pauseAnimation() {
        animator.pause();
    }

    public void resumeAnimation() {
        animator.resume();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = Math.max(getWidth(), getHeight()) / 2f;
        float t = (Float) animator.getAnimatedValue();
        for (int i = 0; i < 3; i++) {
            // The offsets of one third spread the rings, e.g. at t = 0.5 their fractions are 0.5,
            // 0.83 and 0.17.
            float f = (t + i / 3f) % 1f;
            // Alpha falls from 60 at the centre to 0 at full size, so the outermost ring is the
            // faintest.
            paint.setAlpha((int) (60 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, paint);
        }
    }
}
