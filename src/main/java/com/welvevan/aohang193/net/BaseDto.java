package com.welvevan.aohang193.net;

/**
 * 请求体基类（用户身份由请求头携带）
 */
public class BaseDto {
}
