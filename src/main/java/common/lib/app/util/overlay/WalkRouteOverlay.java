/*
 * Draws a walking path on the map. Each step's polyline becomes one green line through addLine, so
 * its points also count for zoomToSpan. A path with no steps draws nothing.
 */
package common.lib.app.util.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

/** A walking route: one line along its steps. */
public class WalkRouteOverlay extends RouteOverlay {
    private final WalkPath walkPath;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath walkPath, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        this.walkPath = walkPath;
    }

    @Override
    public void addToMap() {
        if (walkPath.getSteps() == null) {
            return;
        }
        for (WalkStep step : walkPath.getSteps()) {
            addLine(step.getPolyline(), Color.parseColor("#6DB74D"));
        }
    }
}
