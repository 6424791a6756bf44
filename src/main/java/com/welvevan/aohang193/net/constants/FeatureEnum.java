/*
 * Has a single constant, BEIDOU, used by ProductFeatureVO and UserFeatureVO.
 */
package com.welvevan.aohang193.net.constants;

/**
 * 会员功能
 */
public enum FeatureEnum {
    BEIDOU
}
