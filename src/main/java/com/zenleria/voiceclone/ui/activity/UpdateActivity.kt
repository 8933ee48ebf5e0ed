/*
 * Shows a new version from a DownloadInfo passed in the intent. Tapping the update button
 * downloads the APK into the external cache through DownloadUtil and hands it to the system
 * installer through a FileProvider URI. DownloadUtil calls back off the main thread, so each
 * callback switches back with runOnUiThread before it touches the button. The button is disabled
 * while a download runs and is re-enabled after both success and failure, so a second tap during a
 * download does nothing.
 */
package com.zenleria.voiceclone.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils
import com.garlator.lib_base.utils.ToastUtil
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.utils.DownloadUtil
import java.io.File

/**
 * 版本更新页面：显示新版本号和更新内容，点击更新后下载安装包并打开安装
 */
class UpdateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)
        // The cast fails if the extra is missing or of another type, so this activity must be
        // started with AppUpdateUtils.EXTRA_INFO set to a DownloadInfo.
        val info = intent.getSerializableExtra(AppUpdateUtils.EXTRA_INFO) as DownloadInfo
        findViewById<TextView>(R.id.tv_version).text = "V${info.prodVersionName}"
        findViewById<TextView>(R.id.tv_content).text = info.updateLog
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener { finish() }
        // 强制更新不能关闭
        if (info.forceUpdateFlag == 1) {
            // Any flag value other than 1 leaves the close icon visible and working.
            ivClose.visibility = View.GONE
        }
        val tvUpdate = findViewById<TextView>(R.id.tv_update)
        tvUpdate.setOnClickListener {
            tvUpdate.isEnabled = false
            tvUpdate.text = getString(R.string.downloading)
            // The directory is the cache path plus a separator, as DownloadUtil expects, and the
            // name is always update.apk, so each download overwrites the last.
            DownloadUtil.get()!!.download(info.apkUrl, "$externalCacheDir${File.separator}", "update.apk",
                object : DownloadUtil.OnDownloadListener {
                    override fun onDownloadSuccess(file: File?) {
                        runOnUiThread {
                            tvUpdate.isEnabled = true
                            tvUpdate.text = getString(R.string.btn_update_now)
                            // file!! holds because DownloadUtil passes the File it has just
                            // written.
                            install(file!!)
                        }
                    }

                    override fun onDownloading(progress: Int) {
                        runOnUiThread {
                            // The percentage is appended to the downloading text without a space,
                            // for example the downloading text followed by 42%.
                            tvUpdate.text = "${getString(R.string.downloading)}$progress%"
                        }
                    }

                    override fun onDownloadFailed(e: Exception?) {
                        runOnUiThread {
                            tvUpdate.isEnabled = true
                            tvUpdate.text = getString(R.string.btn_update_now)
                            ToastUtil.showShort(getString(R.string.apk_file_download_fail))
                        }
                    }
                })
        }
    }

    private fun install(file: File) {
        // The authority is the package name plus ".fileprovider", so the manifest must declare a
        // FileProvider with that authority and a path that covers externalCacheDir.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The read grant lets the installer open the content URI, which it could not read from
        // this app's cache without it.
        startActivity(intent)
    }
}
