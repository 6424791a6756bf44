// Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly:crashreport): the real AAR loads native
// code that cannot run under Robolectric, so crash reporting only logs that it was set up.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
        Log.i("CrashReport", "crash reporting for " + context.getPackageName() + " (" + appId + "), debug " + debug);
    }
}
