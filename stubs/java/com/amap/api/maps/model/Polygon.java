// Stand-in for AMap's polygon on the map (com.amap.api.maps.model.Polygon).
package com.amap.api.maps.model;

import java.util.List;

public final class Polygon {
    private final PolygonOptions options;
    private final List<Object> overlays;
    private final Runnable redraw;

    /** Made by AMap.addPolygon: overlays is the map's list it sits in, redraw repaints the map. */
    public Polygon(PolygonOptions options, List<Object> overlays, Runnable redraw) {
        this.options = options;
        this.overlays = overlays;
        this.redraw = redraw;
    }

    public PolygonOptions getOptions() {
        return options;
    }

    public void remove() {
        overlays.remove(this);
        redraw.run();
    }
}
