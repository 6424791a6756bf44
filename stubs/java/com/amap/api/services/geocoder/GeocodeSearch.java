// Stand-in for AMap's geocoder (com.amap.api.services.geocoder.GeocodeSearch): reverse geocoding
// names the nearest entry of the table of places, delivered on the main thread with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StubPlaces;

public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        StubPlaces.init(context);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Searches on the calling thread and posts only the callback, always with code 1000 even when
     * no entry is found and the address is null; AMap searches off the calling thread and reports
     * failures with other codes.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        LatLonPoint point = query.getPoint();
        StubPlaces.Place p = StubPlaces.nearest(point.getLatitude(), point.getLongitude(), "");
        final RegeocodeResult result = new RegeocodeResult(p == null ? null : new RegeocodeAddress(p));
        StubPlaces.post(() -> {
            if (l != null) {
                l.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
