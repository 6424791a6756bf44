// Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common): see UMConfigure; page collection is only kept.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
