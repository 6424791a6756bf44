// Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient): reports, on the main
// thread and then every option interval until stopped, the newest position Android's LocationManager
// knows (GPS, network, passive), named after the nearest entry of the table of places.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.services.core.StubPlaces;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            StubPlaces.postDelayed(this, option.getInterval());
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        StubPlaces.init(context);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            StubPlaces.post(tick);
        }
    }

    public void stopLocation() {
        started = false;
        StubPlaces.cancel(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        Location best = null;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException e) {
                return new AMapLocation(12, "缺少定位权限");
            } catch (IllegalArgumentException e) {
                // a provider this device does not have
            }
        }
        if (best == null) {
            return new AMapLocation(13, "定位失败，GPS和网络都没有位置");
        }
        AMapLocation location = new AMapLocation(best);
        StubPlaces.Place p = StubPlaces.nearest(best.getLatitude(), best.getLongitude(), "");
        if (p != null) {
            // Where AMap has province-level data only (adcode ending 0000, as for 台湾省), the city is the province.
            location.setPlace(p.adcode.endsWith("0000") ? p.province : p.city, p.street, p.fullAddress(), p.adcode);
        }
        return location;
    }
}
