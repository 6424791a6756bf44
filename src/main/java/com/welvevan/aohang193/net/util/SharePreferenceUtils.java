/*
 * Stores and reads values in one private preferences file, choosing the typed accessor from the
 * runtime type of the value or of the default.
 */
package com.welvevan.aohang193.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvevan.aohang193.MyApplication;

/**
 * 按值的类型（boolean、int、String）存取 SharedPreferences
 */
public class SharePreferenceUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Anything other than Boolean or Integer, such as a Long 5L, is stored as its text
            // "5"; a null value is passed to putString, which Android treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        // Any other default must be a String or null, since the cast would otherwise throw
        // ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }
}
