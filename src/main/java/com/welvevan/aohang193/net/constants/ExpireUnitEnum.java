/*
 * Duration units, each holding a fixed Chinese unit word that getDesc returns.
 */
package com.welvevan.aohang193.net.constants;

/**
 * 会员时长单位
 */
public enum ExpireUnitEnum {
    DAY("天"),
    MONTH("个月"),
    YEAR("年");

    private final String desc;

    ExpireUnitEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
