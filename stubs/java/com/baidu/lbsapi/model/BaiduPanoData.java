// Stand-in for Baidu's panorama lookup answer (com.baidu.lbsapi.model.BaiduPanoData).
package com.baidu.lbsapi.model;

public class BaiduPanoData {
    private final String pid;
    private final String name;

    /** pid null: no street panorama at the point. */
    public BaiduPanoData(String pid, String name) {
        this.pid = pid;
        this.name = name;
    }

    public boolean hasStreetPano() {
        return pid != null;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }
}
