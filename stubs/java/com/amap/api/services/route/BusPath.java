// Stand-in for AMap's transit plan (com.amap.api.services.route.BusPath); parcelable, as the screens
// pass it in intents.
package com.amap.api.services.route;

import com.amap.api.services.core.StubPlaces;

import java.util.ArrayList;
import java.util.List;

public class BusPath extends StubPlaces.JsonParcelable {
    private float cost;
    private float walkDistance;
    private float busDistance;
    private long duration;
    private boolean nightBus;
    private ArrayList<BusStep> steps;

    public BusPath() {
    }

    /** Yuan. */
    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(float walkDistance) {
        this.walkDistance = walkDistance;
    }

    public void setBusDistance(float busDistance) {
        this.busDistance = busDistance;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNightBus(boolean nightBus) {
        this.nightBus = nightBus;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    public void setSteps(List<BusStep> steps) {
        this.steps = steps == null ? null : new ArrayList<>(steps);
    }
}
