// Stand-in for AMap's line on the map (com.amap.api.maps.model.Polyline).
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;
    private final List<Object> overlays;
    private final Runnable redraw;

    /** Made by AMap.addPolyline: overlays is the map's list it sits in, redraw repaints the map. */
    public Polyline(PolylineOptions options, List<Object> overlays, Runnable redraw) {
        this.options = options;
        this.overlays = overlays;
        this.redraw = redraw;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void remove() {
        overlays.remove(this);
        redraw.run();
    }
}
