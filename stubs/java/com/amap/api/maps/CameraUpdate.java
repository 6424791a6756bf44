// Stand-in for AMap's camera change (com.amap.api.maps.CameraUpdate), made by CameraUpdateFactory
// and applied by AMap.moveCamera/animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        /** The new camera from the current one, for a map of w x h pixels at the given density. */
        CameraPosition apply(CameraPosition current, int w, int h, float density);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
