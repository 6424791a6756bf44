/*
 * Ways of opening a street view; ScenicSpotVO carries one in its openType field.
 */
package com.welvevan.aohang193.net.common.dto;

/**
 * 街景打开方式
 */
public enum OpenTypeEnum {
    GOOGLE,
    BAIDU,
    URL
}
