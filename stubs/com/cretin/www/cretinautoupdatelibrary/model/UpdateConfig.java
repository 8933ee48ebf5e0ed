// Stand-in for the cretin auto-update library's settings (com.cretin.www.cretinautoupdatelibrary
// .model.UpdateConfig): chained setters; AppUpdateUtils opens the custom activity class set here.
package com.cretin.www.cretinautoupdatelibrary.model;

public class UpdateConfig {
    /**
     * Only customActivityClass has a getter in this stub, so the other settings are stored but
     * never acted on, unlike the real library, which uses them, for example to show a download
     * notification.
     */
    private boolean debug;
    private int dataSourceType;
    private boolean showNotification;
    private int notificationIconRes;
    private int uiThemeType;
    private boolean needFileMD5Check;
    private Class<?> customActivityClass;
    private boolean autoDownloadBackground;

    public UpdateConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public UpdateConfig setDataSourceType(int dataSourceType) {
        this.dataSourceType = dataSourceType;
        return this;
    }

    public UpdateConfig setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfig setNotificationIconRes(int notificationIconRes) {
        this.notificationIconRes = notificationIconRes;
        return this;
    }

    public UpdateConfig setUiThemeType(int uiThemeType) {
        this.uiThemeType = uiThemeType;
        return this;
    }

    public UpdateConfig setNeedFileMD5Check(boolean needFileMD5Check) {
        this.needFileMD5Check = needFileMD5Check;
        return this;
    }

    public UpdateConfig setCustomActivityClass(Class<?> customActivityClass) {
        this.customActivityClass = customActivityClass;
        return this;
    }

    public Class<?> getCustomActivityClass() {
        return customActivityClass;
    }

    public UpdateConfig setAutoDownloadBackground(boolean autoDownloadBackground) {
        this.autoDownloadBackground = autoDownloadBackground;
        return this;
    }
}
