// Stand-in for AMap's walking path (com.amap.api.services.route.WalkPath).
package com.amap.api.services.route;

import com.amap.api.services.core.StubPlaces;

import java.util.ArrayList;
import java.util.List;

public class WalkPath extends StubPlaces.JsonParcelable {
    private final float distance;
    private final long duration;
    private final ArrayList<WalkStep> steps;

    /**
     * Package-private, unlike AMap's public constructor; only this package builds paths.
     */
    WalkPath(float distance, long duration, List<WalkStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = new ArrayList<>(steps);
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
