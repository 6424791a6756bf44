/*
 * Product offered for sale: an id, a current price and an old price as doubles, and the list of
 * features it grants.
 */
package com.welvevan.aohang193.net.common.vo;

import java.util.List;

public class ProductVO {
    private long id;
    private double price;
    private double oldPrice;
    private List<ProductFeatureVO> productFeatures;

    public long getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }
}
