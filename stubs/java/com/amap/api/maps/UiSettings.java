// Stand-in for AMap's map UI settings (com.amap.api.maps.UiSettings): keeps the flags.
package com.amap.api.maps;

/**
 * Every flag and margin is only stored and never read, so no controls, compass or logo appear,
 * unlike AMap.
 */
public final class UiSettings {
    private boolean myLocationButton, compass, indoorSwitch, zoomControls = true;
    private boolean zoomGestures = true, tiltGestures = true, rotateGestures = true;
    private int logoLeftMargin, logoBottomMargin;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setIndoorSwitchEnabled(boolean enabled) {
        indoorSwitch = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setLogoLeftMargin(int px) {
        logoLeftMargin = px;
    }

    public void setLogoBottomMargin(int px) {
        logoBottomMargin = px;
    }
}
