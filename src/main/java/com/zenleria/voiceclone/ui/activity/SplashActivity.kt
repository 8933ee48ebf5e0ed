/*
 * Splash screen that holds startup until the user has accepted the agreement, then runs a chain of
 * callbacks: fetch the OAID, load splash info, load config, and finally open the main page. The
 * OAID is stored in App before any request is made. Each stage starts only from the previous
 * stage's callback. A request error also ends in toMain, so the app moves on either way.
 */
package com.zenleria.voiceclone.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cn.jiguang.api.utils.JCollectionAuth
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.MMKVUtils
import com.garlator.wanandroid.ext.showXyDialog
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.App
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.databinding.ActivitySplashBinding
import com.zenleria.voiceclone.ui.model.SplashModel
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @description:闪屏页
 */
class SplashActivity : BaseActivity<SplashModel, ActivitySplashBinding>(R.layout.activity_splash) {

    var count = 0
    override fun initView(savedInstanceState: Bundle?) {
        LogUtil.e("文件路径================${externalCacheDir}")
        // If this activity is not the task root but was started by a launcher MAIN intent, it
        // closes at once so the running task shows instead of a second splash.
        if (!isTaskRoot) {
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }
        // An unset flag reads as false and shows the dialog. Accepting saves true, so later
        // launches skip the dialog. Declining closes the splash.
        if (MMKVUtils.getBooble("UserAgreement").not()) {
            showXyDialog("同意", {
                MMKVUtils.saveBooble("UserAgreement", true)
                startMain()
            }, "不同意") {
                finish()
            }
        } else {
            startMain()
        }
    }

    private fun startMain() {
        UMConfigure.getOaid(this) { oaid ->
            LogUtil.e("getOaid============================${oaid}")
            App.setOAID(oaid.toString())
            mViewModel.getSplahsInfo {
                mViewModel.getConfigInfo {
                    toMain()
                }
            }
        }
    }

    fun toMain() {
        JCollectionAuth.setAuth(this, true);
        UMConfigure.init(this@SplashActivity.applicationContext, "YOUR_UMENG_APPKEY", App.CHANNEL_NAME, UMConfigure.DEVICE_TYPE_PHONE, "")

        // Poll once a second; after the first tick open the main page and stop
        // Tied to this screen, so leaving the splash early opens nothing.
        lifecycleScope.launch {
            while (true) {
                // count is 0 on the first pass, so the loop waits one second, raises count to 1,
                // then opens the main page on the second pass, about one second after toMain.
                if (count >= 1) {
                    runOnUiThread {
                        MainActivity.launch(this@SplashActivity, 0)
                        finish()
                        // This cancels the launched coroutine, so the pending delay throws and the
                        // loop ends after a single launch.
                        cancel()
                    }
                }
                delay(1000)
                count++
            }
        }
    }

    /**
     * A failed request still opens the main page after the base handling runs.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        toMain()
    }
}
