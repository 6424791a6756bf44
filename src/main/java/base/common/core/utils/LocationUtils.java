/*
 * Reports whether the GPS location provider is on; a null LocationManager counts as off.
 */
package base.common.core.utils;

import android.content.Context;
import android.location.LocationManager;

public final class LocationUtils {
    private LocationUtils() {
    }

    /** Whether the device's GPS location provider is switched on. */
    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
