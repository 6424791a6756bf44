/*
 * Two app payment channels, chosen through CreateOrderDto.payType.
 */
package com.welvevan.aohang193.net.constants;

/**
 * 支付方式
 */
public enum PayTypeEnum {
    WXPAY_APP,
    ALIPAY_APP
}
