// Stand-in for AMap's location source interface (com.amap.api.maps.LocationSource): the map activates
// it when my-location is enabled and is told each fix through the listener.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
