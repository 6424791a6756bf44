/*
 * Order returned by the server: its number, its payment state and a string map of payment
 * parameters, all read through getters only.
 */
package com.welvevan.aohang193.net.common.vo;

import com.welvevan.aohang193.net.constants.PayStatusEnum;

import java.util.Map;

/**
 * 订单；payParams 为下单时交给微信或支付宝的参数
 */
public class OrderVO {
    private String orderNo;
    private PayStatusEnum payStatus;
    private Map<String, String> payParams;

    public String getOrderNo() {
        return orderNo;
    }

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }

    public Map<String, String> getPayParams() {
        return payParams;
    }
}
