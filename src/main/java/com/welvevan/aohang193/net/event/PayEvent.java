/*
 * Immutable: the success flag, the order number and the message are all set once in the
 * constructor and are only read after that.
 */
package com.welvevan.aohang193.net.event;

/**
 * 下单并拉起支付的结果；succeed 时按 orderNo 查询订单状态
 */
public class PayEvent {
    private final boolean succeed;
    private final String orderNo;
    private final String msg;

    public PayEvent(boolean succeed, String orderNo, String msg) {
        this.succeed = succeed;
        this.orderNo = orderNo;
        this.msg = msg;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMsg() {
        return msg;
    }
}
