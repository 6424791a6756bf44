package base.lib.app.util;

import android.Manifest;

public final class AppConstants {
    /** The location permissions the map, search, route and tool screens ask for. */
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Holds constants only, so it cannot be instantiated.
     */
    private AppConstants() {
    }
}
