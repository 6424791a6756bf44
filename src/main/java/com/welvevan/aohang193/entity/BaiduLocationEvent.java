/*
 * Carries one result string, and setResult returns this so creation and assignment can be chained.
 */
package com.welvevan.aohang193.entity;

public class BaiduLocationEvent {

    public String result;

    public String getResult() {
        return result;
    }

    public BaiduLocationEvent setResult(String result) {
        this.result = result;
        return this;
    }
}
