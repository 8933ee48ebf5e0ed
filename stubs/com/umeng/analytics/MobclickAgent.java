// Stand-in for the Umeng analytics agent (com.umeng.analytics.MobclickAgent). Nothing is sent
// anywhere; it keeps the page collection mode the app chooses.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
