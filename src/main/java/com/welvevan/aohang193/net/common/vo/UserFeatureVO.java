/*
 * One feature a user holds; the boxed Long lets expireTime stay null rather than 0.
 */
package com.welvevan.aohang193.net.common.vo;

import com.welvevan.aohang193.net.constants.FeatureEnum;

/**
 * 用户已开通的功能；expireTime 为到期时间（毫秒），为空表示终身
 */
public class UserFeatureVO {
    private FeatureEnum feature;
    private Long expireTime;

    public FeatureEnum getFeature() {
        return feature;
    }

    public Long getExpireTime() {
        return expireTime;
    }
}
