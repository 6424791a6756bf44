package app.common.core.util;

import android.app.Activity;

import com.welvevan.aohang193.net.CacheUtils;

/**
 * The app's switches. Each one is a named entry of the config the backend sent (kept by
 * CacheUtils with the login data). Until a config is there, every switch keeps its gate shut: pay
 * is asked for and nothing is free.
 */
public final class AppSwitches {
    /**
     * Null until configure runs. While null, isAdEnabled is false whatever the config says.
     */
    private static String appName;

    private AppSwitches() {
    }

    /**
     * Reads the login data on every call, so a config that arrives later takes effect at once.
     */
    private static boolean get(String key, boolean defaultValue) {
        return CacheUtils.getLoginData().getConfigBoolean(key, defaultValue);
    }

    /** Switch "payRequired": the tools, street view, navigation and scenic spots ask for VIP. */
    public static boolean isPayRequired() {
        return get("payRequired", true);
    }

    /**
     * isVipRequired, isVipSwitchOn and isEnabled all read the same "payRequired" switch.
     */
    public static boolean isVipRequired() {
        return isPayRequired();
    }

    public static boolean isVipSwitchOn() {
        return isPayRequired();
    }

    public static boolean isEnabled() {
        return isPayRequired();
    }

    /** Switch "firstUseFree": the first use of a paid tool or navigation is free. */
    public static boolean isFirstUseFree() {
        return get("firstUseFree", false);
    }

    /**
     * isFirstNavFree and isFreeTrialOpen both read the same "firstUseFree" switch.
     */
    public static boolean isFirstNavFree() {
        return isFirstUseFree();
    }

    public static boolean isFreeTrialOpen() {
        return isFirstUseFree();
    }

    /**
     * Switch "payDisabled", read only by the route screen's navigation gate, which lets the user
     * through when it is false and no pay is needed. Without a config it is true, so that way
     * stays shut.
     */
    public static boolean isPayDisabled() {
        return get("payDisabled", true);
    }

    /** Switch "extraShow": the extra actions of the place detail page are shown. */
    public static boolean isExtraShow() {
        return get("extraShow", true);
    }

    /** Names the app whose ads the splash may show; no ad is enabled before this. */
    public static void configure(Activity activity, String app, String feature) {
        // Only the app name is kept; a later call replaces it.
        appName = app;
    }

    /** Switch "adEnabled": the splash shows an ad. */
    public static boolean isAdEnabled() {
        // Both conditions must hold: configure must have run and "adEnabled" must be true. Without
        // a config the default is false.
        return appName != null && get("adEnabled", false);
    }
}
