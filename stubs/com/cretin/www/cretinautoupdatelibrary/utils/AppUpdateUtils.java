// Stand-in for the cretin auto-update library's entry point (com.cretin.www.cretinautoupdatelibrary
// .utils.AppUpdateUtils): keeps the UpdateConfig and the DownloadInfo it is given, and checkUpdate
// opens the config's custom activity with the DownloadInfo as the Serializable extra EXTRA_INFO.
// Downloading and installing are left to that activity.
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Application;
import android.content.Intent;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;

public class AppUpdateUtils {
    public static final String EXTRA_INFO = "info";

    private static AppUpdateUtils instance;

    private final Application application;
    private final UpdateConfig updateConfig;
    private DownloadInfo downloadInfo;

    private AppUpdateUtils(Application application, UpdateConfig updateConfig) {
        this.application = application;
        this.updateConfig = updateConfig;
    }

    /** A later init replaces the earlier config. */
    public static void init(Application application, UpdateConfig config) {
        instance = new AppUpdateUtils(application, config);
    }

    public static AppUpdateUtils getInstance() {
        return instance;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void checkUpdate(DownloadInfo info) {
        downloadInfo = info;
        Intent intent = new Intent(application, updateConfig.getCustomActivityClass())
                .putExtra(EXTRA_INFO, info)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
