// Stand-in for Baidu's panorama engine manager (com.baidu.lbsapi.BMapManager): starts at once and
// reports permission state 0 (key accepted) on the main thread.
package com.baidu.lbsapi;

import android.content.Context;

import com.amap.api.services.core.StubPlaces;

public class BMapManager {
    private boolean started;

    public BMapManager(Context context) {
        StubPlaces.init(context);
    }

    public boolean init(MKGeneralListener listener) {
        started = true;
        if (listener != null) {
            StubPlaces.post(() -> listener.onGetPermissionState(0));
        }
        return started;
    }
}
