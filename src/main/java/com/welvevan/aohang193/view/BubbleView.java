/*
 * Animates CircleBean bubbles from one 2.5-second ValueAnimator running from 0 to 1. On each tick,
 * move places every bubble at that fraction of its point path, the centre TextView and ImageView
 * get a rising alpha, and invalidate triggers onDraw to paint each bubble as a white circle with
 * its own alpha. setCircleBeen replaces the bubbles and setCenterImg hides the centre views before
 * openAnimation runs. stopAnimation, also run on detach, drops the listener and cancels the
 * animator.
 */
package com.welvevan.aohang193.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevan.aohang193.entity.CircleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The splash screen's bubbles: each CircleBean is drawn as a translucent circle that travels
 * through its five points; when they have arrived, the centre icon and text fade in.
 */
public class BubbleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A copy of the caller's list, refilled by setCircleBeen. The bean objects themselves are
     * shared, and move mutates their current points in place.
     */
    private final List<CircleBean> circleBeans = new ArrayList<>();
    private TextView centerText;
    private ImageView centerImage;
    private ValueAnimator animator;

    public BubbleView(Context context) {
        super(context);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCircleBeen(List<CircleBean> beans) {
        circleBeans.clear();
        circleBeans.addAll(beans);
        invalidate();
    }

    public void setCenterImg(TextView textView, ImageView imageView) {
        this.centerText = textView;
        this.centerImage = imageView;
        // Alpha starts at zero so the centre stays hidden until late in openAnimation; either view
        // may be null and is then skipped here and on every tick.
        if (centerText != null)
            centerText.setAlpha(0f);
        if (centerImage != null)
            centerImage.setAlpha(0f);
    }

    public void openAnimation() {
        // Cancels any earlier run first, so two animators never move the same beans at once.
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            for (CircleBean bean : circleBeans)
                move(bean, fraction);
            // the centre shows up over the last third of the way
            float alpha = Math.max(0f, (fraction - 0.66f) * 3f);
            // At fraction 0.83 the alpha is (0.83 − 0.66) × 3 = 0.51; below 0.66 the max keeps it
            // at zero.
            if (centerText != null)
                centerText.setAlpha(alpha);
            if (centerImage != null)
                centerImage.setAlpha(alpha);
            invalidate();
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            // Listeners go before cancel, so no further tick reaches move or the centre views
            // after a stop.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    /** Puts the bubble at the given fraction of its path, straight between neighbouring points. */
    private void move(CircleBean bean, float fraction) {
        PointF[] points = bean.getPoints();
        // Spreads the fraction over the segments between consecutive points: with five points,
        // fraction 0.6 gives pos 2.4, so index 2 and f 0.4, which is 40% of the way from point 2
        // to point 3.
        float pos = fraction * (points.length - 1);
        // Clamping to length − 2 keeps index + 1 in range at fraction 1: pos 4.0 gives index 3 and
        // f 1.0, exactly the last point. A path needs at least two points.
        int index = Math.min((int) pos, points.length - 2);
        float f = pos - index;
        PointF from = points[index];
        PointF to = points[index + 1];
        // Writes into the bean's own PointF, which onDraw reads on the next frame.
        bean.getCurPoint().set(from.x + (to.x - from.x) * f, from.y + (to.y - from.y) * f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.WHITE);
        for (CircleBean bean : circleBeans) {
            // The colour is set once before the loop because setColor also resets the alpha; each
            // circle then gets its own bean's alpha.
            paint.setAlpha(bean.getAlpha());
            PointF p = bean.getCurPoint();
            canvas.drawCircle(p.x, p.y, bean.getRadius(), paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer invalidates this view or touches the centre views
        // after leaving the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
