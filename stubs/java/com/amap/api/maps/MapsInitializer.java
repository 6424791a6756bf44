// Stand-in for AMap's SDK initializer (com.amap.api.maps.MapsInitializer): keeps the application
// context the stand-ins read the table of places through, and the privacy consent flags.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.services.core.StubPlaces;

public final class MapsInitializer {
    private static boolean privacyShown, privacyAgreed;

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
        StubPlaces.init(context);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        StubPlaces.init(context);
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        StubPlaces.init(context);
        privacyAgreed = isAgree;
    }
}
