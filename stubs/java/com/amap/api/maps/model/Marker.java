// Stand-in for AMap's marker on the map (com.amap.api.maps.model.Marker).
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Object> overlays;
    private final Runnable redraw;

    /** Made by AMap.addMarker: overlays is the map's list it sits in, redraw repaints the map. */
    public Marker(MarkerOptions options, List<Object> overlays, Runnable redraw) {
        this.options = options;
        this.overlays = overlays;
        this.redraw = redraw;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void remove() {
        overlays.remove(this);
        redraw.run();
    }
}
