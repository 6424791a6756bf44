package com.welvevan.aohang193.entity;

/**
 * One search shortcut: its title and icon resource.
 */
public class SearchItemBean {

    public String title;

    /**
     * Drawable resource id. 0 means none has been assigned.
     */
    public int icon;
}
