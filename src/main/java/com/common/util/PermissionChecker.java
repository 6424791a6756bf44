package com.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

/** App information from the manifest, the soft keyboard and coordinate text. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** The launcher icon's resource id, 0 when it cannot be read. */
    public static int getAppIconId(Context context) {
        // 0 when the manifest sets no icon.
        return context.getApplicationInfo().icon;
    }

    public static String getAppName(Context context) {
        // The label as the launcher shows it, loaded through the package manager.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The application's manifest meta-data value for key, "" when there is none. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A missing bundle, a null key or an absent entry gives "". Other values become text,
            // e.g. an integer 123 gives "123".
            Object value = metaData == null || key == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // A view not attached to a window has no token, and the keyboard then stays.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** A latitude or longitude with six decimals, e.g. "39.908692". */
    public static String formatCoordinate(double value) {
        // Locale.US keeps the separator a dot whatever the device language. The value is rounded,
        // e.g. 39.9086924 gives "39.908692".
        return String.format(Locale.US, "%.6f", value);
    }
}
