/*
 * Read-only street view spot, Serializable so it can be put whole into an Intent or Bundle extra.
 * openType goes with the data for each way of opening it: coordinates, a panorama id or a url.
 * poster and vip are extra display fields.
 */
package com.welvevan.aohang193.net.common.vo;

import com.welvevan.aohang193.net.common.dto.OpenTypeEnum;

import java.io.Serializable;

/**
 * 街景/景点
 */
public class ScenicSpotVO implements Serializable {
    private long id;
    private String title;
    private String tags;
    private OpenTypeEnum openType;
    private double latitude;
    private double longitude;
    private String panoId;
    private String url;
    private String poster;
    private boolean vip;

    public String getTitle() {
        return title;
    }

    public String getTags() {
        return tags;
    }

    public OpenTypeEnum getOpenType() {
        return openType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPanoId() {
        return panoId;
    }

    public String getUrl() {
        return url;
    }

    public String getPoster() {
        return poster;
    }

    public boolean isVip() {
        return vip;
    }
}
