/*
 * Holds the login answer and a string-to-string config map, with typed lookups that return the
 * caller's default when a key is missing.
 */
package com.welvevan.aohang193.net.common.vo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录数据：用户、服务端配置和已开通的功能（未登录时只有配置）
 */
public class LoginVO {
    private String userId;
    private String token;
    private Map<String, String> config;
    private List<UserFeatureVO> userFeatures;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public Map<String, String> getConfig() {
        // A null map reads as a new empty map, so lookups never fail, but anything written into
        // that returned map is lost.
        return config == null ? new HashMap<>() : config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }

    public String getConfig(String key, String defValue) {
        String value = getConfig().get(key);
        return value == null ? defValue : value;
    }

    public boolean getConfigBoolean(String key, boolean defValue) {
        String value = getConfig().get(key);
        // Boolean.parseBoolean gives true only for "true" in any letter case, so a value that is
        // present but reads "1" yields false, not defValue.
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }
}
