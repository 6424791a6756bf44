/*
 * Draws a transit path on the map. Within each step, every walking segment becomes a green line
 * and the ride, when the step has one, a blue line. Each line goes through the base class, so its
 * points also count when the view is fitted. A step may have a walk, a ride, both or neither, and
 * absent parts are skipped.
 */
package common.lib.app.util.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.WalkStep;

/** A transit route: its walks in green and its bus and subway rides in blue. */
public class BusRouteOverlay extends RouteOverlay {
    private final BusPath busPath;

    public BusRouteOverlay(Context context, AMap aMap, BusPath busPath, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        this.busPath = busPath;
    }

    @Override
    public void addToMap() {
        // A path with no steps draws nothing, but the start and end points recorded by the
        // constructor still count for zoomToSpan.
        if (busPath.getSteps() == null) {
            return;
        }
        for (BusStep step : busPath.getSteps()) {
            if (step.getWalk() != null && step.getWalk().getSteps() != null) {
                for (WalkStep walkStep : step.getWalk().getSteps()) {
                    addLine(walkStep.getPolyline(), Color.parseColor("#6DB74D"));
                }
            }
            if (step.getBusLine() != null) {
                addLine(step.getBusLine().getPolyline(), Color.parseColor("#0A71FE"));
            }
        }
    }
}
