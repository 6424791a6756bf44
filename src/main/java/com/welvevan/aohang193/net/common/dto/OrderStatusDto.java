/*
 * Request body that names one order by its number so its status can be looked up.
 */
package com.welvevan.aohang193.net.common.dto;

import com.welvevan.aohang193.net.BaseDto;

public class OrderStatusDto extends BaseDto {
    private String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
