/*
 * Four payment states of an order, carried in OrderVO.payStatus.
 */
package com.welvevan.aohang193.net.constants;

/**
 * 订单支付状态
 */
public enum PayStatusEnum {
    PENDING,
    PAID,
    CLOSED,
    REFUNDED
}
