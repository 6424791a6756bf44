// Stand-in for AMap's walking step (com.amap.api.services.route.WalkStep).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StubPlaces;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps five fields and no setters; AMap's step also has road, orientation, assistant action and
 * setters.
 */
public class WalkStep extends StubPlaces.JsonParcelable {
    private String instruction;
    private String action;
    private float distance;
    private float duration;
    private ArrayList<LatLonPoint> polyline = new ArrayList<>();

    public WalkStep() {
    }

    WalkStep(String instruction, String action, float distance, float duration, List<LatLonPoint> polyline) {
        this.instruction = instruction;
        this.action = action;
        this.distance = distance;
        this.duration = duration;
        this.polyline = new ArrayList<>(polyline);
    }

    public String getInstruction() {
        return instruction;
    }

    public String getAction() {
        return action;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
