/*
 * Describes a feature that a product grants, with two flags and their details: limitAmount goes
 * with amountDesc, and limitExpireTime goes with a length counted in expireUnit, such as 3 and
 * MONTH.
 */
package com.welvevan.aohang193.net.common.vo;

import com.welvevan.aohang193.net.constants.ExpireUnitEnum;
import com.welvevan.aohang193.net.constants.FeatureEnum;

public class ProductFeatureVO {
    private FeatureEnum feature;
    private boolean limitAmount;
    private String amountDesc;
    private boolean limitExpireTime;
    private int expireLength;
    private ExpireUnitEnum expireUnit;

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public ExpireUnitEnum getExpireUnit() {
        return expireUnit;
    }
}
