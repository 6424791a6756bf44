/*
 * Keeps the saved account, the login data serialized as JSON, and the last city, location and
 * route id in one SharedPreferences file. Login data is read back and parsed on every call, so
 * feature and config checks always reflect the latest save. InterfaceManager writes these entries
 * after login or config requests, and HttpUtils reads the token from the login data for every
 * request.
 */
package com.welvevan.aohang193.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.net.common.vo.LoginVO;
import com.welvevan.aohang193.net.common.vo.UserFeatureVO;
import com.welvevan.aohang193.net.constants.FeatureEnum;
import com.welvevan.aohang193.net.util.GsonUtil;

/**
 * 账号、登录数据（含服务端配置和已开通功能）与位置缓存，保存在 SharedPreferences
 */
public class CacheUtils {
    private static final String FILE_NAME = "net_cache";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_LOGIN_DATA = "loginData";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_CITY = "city";
    private static final String KEY_ROUTE_ID = "routeId";

    /**
     * 保存的账号和密码
     */
    public static class UserPassword {
        private final String userName;
        private final String password;

        public UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static UserPassword getUserPassword() {
        // Missing entries come back as empty strings, never null; an empty user name is how
        // resetLoginDate tells that no account is saved.
        return new UserPassword(sp().getString(KEY_USER_NAME, ""), sp().getString(KEY_PASSWORD, ""));
    }

    public static void setUserPassword(String userName, String password) {
        sp().edit().putString(KEY_USER_NAME, userName).putString(KEY_PASSWORD, password).apply();
    }

    /**
     * 从不返回 null：没有登录数据时返回空的 LoginVO
     */
    public static LoginVO getLoginData() {
        // Reads with a null default and substitutes a fresh LoginVO when nothing was parsed, so
        // callers can chain getters without a null check.
        LoginVO vo = GsonUtil.fromJson(sp().getString(KEY_LOGIN_DATA, null), LoginVO.class);
        return vo != null ? vo : new LoginVO();
    }

    public static void setLoginData(LoginVO loginData) {
        sp().edit().putString(KEY_LOGIN_DATA, GsonUtil.toJson(loginData)).apply();
    }

    /**
     * 退出登录：清除账号和用户数据，只保留服务端配置
     */
    public static void exitLogin() {
        // Config is read before the account keys are removed, then written back alone, so the
        // token and user features disappear while the server config survives.
        LoginVO configOnly = new LoginVO();
        configOnly.setConfig(getLoginData().getConfig());
        sp().edit().remove(KEY_USER_NAME).remove(KEY_PASSWORD).apply();
        setLoginData(configOnly);
    }

    /**
     * 是否需要付费；还没有取到配置时按需要付费处理
     */
    public static boolean isNeedPay() {
        return getLoginData().getConfigBoolean("isNeedPay", true);
    }

    /**
     * 免费试用次数
     */
    public static int getNumbers() {
        try {
            // A missing key yields "0"; a non-number such as "abc" is caught and also gives 0.
            return Integer.parseInt(getLoginData().getConfig("numbers", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 当前用户已开通且未到期的功能才可用
     */
    public static boolean canUse(FeatureEnum feature) {
        LoginVO vo = getLoginData();
        // No feature list at all means nothing is unlocked.
        if (vo.getUserFeatures() == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        for (UserFeatureVO f : vo.getUserFeatures()) {
            // A null expire time counts as never expiring; otherwise it must lie after now, e.g.
            // expireTime 1000 with now 2000 fails while 3000 passes. Null entries in the list are
            // skipped.
            if (f != null && f.getFeature() == feature && (f.getExpireTime() == null || f.getExpireTime() > now)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Coordinates are stored as strings exactly as given; this class offers no getters for them.
     */
    public static void setLongitude(String longitude) {
        sp().edit().putString(KEY_LONGITUDE, longitude).apply();
    }

    public static void setLatitude(String latitude) {
        sp().edit().putString(KEY_LATITUDE, latitude).apply();
    }

    public static void setCity(String city) {
        sp().edit().putString(KEY_CITY, city).apply();
    }

    public static String getCity() {
        return sp().getString(KEY_CITY, "");
    }

    /**
     * The route id reads back as 0 when none was stored.
     */
    public static void setrouteID(int routeId) {
        sp().edit().putInt(KEY_ROUTE_ID, routeId).apply();
    }

    public static int getrouteID() {
        return sp().getInt(KEY_ROUTE_ID, 0);
    }
}
