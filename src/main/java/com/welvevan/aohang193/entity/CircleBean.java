package com.welvevan.aohang193.entity;

import android.graphics.PointF;

/**
 * One bubble of the splash animation: the five points of its path (start, then the way it
 * travels), its radius and its alpha. The bubble view moves it along the points and keeps the
 * current position in curPoint.
 */
public class CircleBean {

    private final PointF[] points;
    private final float radius;
    private final int alpha;
    private final PointF curPoint;

    public CircleBean(PointF p1, PointF p2, PointF p3, PointF p4, PointF p5, float radius, int alpha) {
        // Index 0 is the start; the other four follow in travel order.
        this.points = new PointF[]{p1, p2, p3, p4, p5};
        this.radius = radius;
        this.alpha = alpha;
        // A copy, so moving curPoint leaves p1 unchanged. p1 must not be null.
        this.curPoint = new PointF(p1.x, p1.y);
    }

    public PointF[] getPoints() {
        return points;
    }

    public float getRadius() {
        return radius;
    }

    public int getAlpha() {
        return alpha;
    }

    public PointF getCurPoint() {
        return curPoint;
    }
}
