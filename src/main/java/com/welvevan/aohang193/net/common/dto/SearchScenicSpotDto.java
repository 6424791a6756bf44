/*
 * Search filters for street view spots, filled through setters before being sent. countryId is a
 * boxed Long, so it stays null until setCountryId is called, while the other fields start as
 * false, null or 0.
 */
package com.welvevan.aohang193.net.common.dto;

import com.welvevan.aohang193.net.BaseDto;

/**
 * 街景/景点搜索
 */
public class SearchScenicSpotDto extends BaseDto {
    private boolean userUpload;
    private String keyword;
    private String tag;
    private boolean international;
    private Long countryId;
    private int pageIndex;

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    /**
     * Takes a primitive long, so once it has been called the country filter cannot be set back to
     * null.
     */
    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
