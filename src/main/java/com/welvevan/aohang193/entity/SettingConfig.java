/*
 * Reads and writes map preferences by key in one private SharedPreferences file; every getter
 * supplies its own default, so nothing needs to be written before the first read.
 */
package com.welvevan.aohang193.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvevan.aohang193.MyApplication;

/**
 * Map settings kept in SharedPreferences: map type tag (0 normal, 2 satellite), overlook tag
 * (1 = tilted), live traffic and rotate gestures. Zoom and tilt gestures are always on.
 */
public class SettingConfig {

    private static final String NAME = "setting_config";

    /**
     * Looks the preferences file up on every call, so the class holds no state and works from
     * anywhere the application instance exists.
     */
    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getMapTag() {
        return sp().getInt("mapTag", 0);
    }

    public static void setMapTag(int mapTag) {
        // apply queues the disk write in the background, but later reads in the same process
        // already see the new value.
        sp().edit().putInt("mapTag", mapTag).apply();
    }

    public static int getMapTagOverLook() {
        return sp().getInt("mapTagOverLook", 0);
    }

    public static void setMapTagOverLook(int overLook) {
        sp().edit().putInt("mapTagOverLook", overLook).apply();
    }

    public static boolean isTrafficEnable() {
        return sp().getBoolean("traffic", false);
    }

    public static void setTrafficEnable(boolean enable) {
        sp().edit().putBoolean("traffic", enable).apply();
    }

    /**
     * Rotate gestures default to on, while live traffic defaults to off and both map tags default
     * to 0.
     */
    public static boolean isRotateEnable() {
        return sp().getBoolean("rotate", true);
    }

    public static void setRotateEnable(boolean enable) {
        sp().edit().putBoolean("rotate", enable).apply();
    }

    public static boolean isZoomGesturesEnabled() {
        return true;
    }

    public static boolean isOverlookEnable() {
        return true;
    }
}
