// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common): the real classes fail Robolectric's bytecode
// verification and would send analytics to Umeng's servers, so set-up only logs the app key and channel.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "analytics for " + context.getPackageName() + ": key " + appKey + ", channel " + channel);
    }
}
