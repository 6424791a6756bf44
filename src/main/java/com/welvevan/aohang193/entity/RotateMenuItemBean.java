package com.welvevan.aohang193.entity;

/**
 * One entry of the rotating tools menu: its icon and the label under it.
 */
public class RotateMenuItemBean {

    /**
     * Drawable resource id. It stays 0, never a valid id, until it is set.
     */
    private int topImageRes;

    /**
     * Label text. It is null until set.
     */
    private String bottomTextstr;

    public int getTopImageRes() {
        return topImageRes;
    }

    public void setTopImageRes(int topImageRes) {
        this.topImageRes = topImageRes;
    }

    public String getBottomTextstr() {
        return bottomTextstr;
    }

    public void setBottomTextstr(String bottomTextstr) {
        this.bottomTextstr = bottomTextstr;
    }
}
