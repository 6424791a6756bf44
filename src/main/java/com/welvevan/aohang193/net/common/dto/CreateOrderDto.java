/*
 * Request body for placing an order: a product id, a payment type, a coupon code and a remark, all
 * set once by the constructor and with no setters.
 */
package com.welvevan.aohang193.net.common.dto;

import com.welvevan.aohang193.net.BaseDto;
import com.welvevan.aohang193.net.constants.PayTypeEnum;

public class CreateOrderDto extends BaseDto {
    private long productId;
    private PayTypeEnum payType;
    private String couponCode;
    private String remark;

    public CreateOrderDto(long productId, PayTypeEnum payType, String couponCode, String remark) {
        this.productId = productId;
        this.payType = payType;
        this.couponCode = couponCode;
        this.remark = remark;
    }
}
