// Stand-in for AMap's marker image factory (com.amap.api.maps.model.BitmapDescriptorFactory).
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.amap.api.services.core.StubPlaces;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** Decoded through the context the map stand-ins keep (set by MapView or MapsInitializer). */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(StubPlaces.context() == null ? null
                : BitmapFactory.decodeResource(StubPlaces.context().getResources(), resId));
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
