/*
 * Application class that, on start, creates the shared AppViewModel and puts a crash-file logger
 * in front of the existing uncaught-exception handler. Push and analytics are switched on only
 * when the stored user agreement flag is set. The channel name is read from manifest metadata; if
 * that is empty, the value cached in MMKV is used instead, and the result is passed to the
 * analytics pre-init. Companion fields hold process-wide state for other classes: the context, the
 * view model, OAID, the channel and the tracked activities.
 */
package com.zenleria.voiceclone.base

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.garlator.lib_base.BaseApp
import com.garlator.lib_base.utils.MMKVUtils
import com.zenleria.voiceclone.utils.CrashHandler
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class App : BaseApp() {

    companion object {
        /**
         * Set in onCreate; reading it before then throws.
         */
        lateinit var appViewModel: AppViewModel
        lateinit var mContext: Context
        @JvmField var OAID: String = ""
        fun setOAID(oaid: String) { OAID = oaid }
        lateinit var CHANNEL_NAME: String
        /**
         * Filled by BaseActivity.addActivity and emptied by clearActivity.
         */
        var activityList = ArrayList<AppCompatActivity>()
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so the crash handler and other code run after it can reach the shared view
        // model.
        appViewModel = getAppViewModelProvider().get(AppViewModel::class.java)
        // The crash is logged to a file, then handed on to the default handler, which ends the
        // process.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            CrashHandler.saveCrashLog(this@App.applicationContext, e)
            defaultHandler?.uncaughtException(t, e)
        }
        mContext = this
        JPushInterface.setDebugMode(true);
        // Without agreement, push data collection is switched off instead of initialising push.
        if (!MMKVUtils.getBooble("UserAgreement")) {
            JCollectionAuth.setAuth(mContext, false)
        } else {
            JPushInterface.init(mContext);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }

        // Example: metadata "abc" is saved under channel_name, so a later start with empty
        // metadata reads "abc" back.
        CHANNEL_NAME = getChannel()
        if (TextUtils.isEmpty(CHANNEL_NAME)) {
            CHANNEL_NAME = MMKVUtils.getString("channel_name").toString()
        } else {
            MMKVUtils.saveString("channel_name", CHANNEL_NAME)
        }
        UMConfigure.setLogEnabled(false)
        UMConfigure.preInit(applicationContext, "YOUR_UMENG_APP_KEY", CHANNEL_NAME)

    }

    /**
     * Returns "" when the package lookup fails, there is no metadata or the UMENG_CHANNEL key is
     * absent.
     */
    fun getChannel(): String {
        var channel = ""
        try {
            val appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            if (appInfo.metaData != null)
                channel = appInfo.metaData.getString("UMENG_CHANNEL") ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return channel
    }
}
