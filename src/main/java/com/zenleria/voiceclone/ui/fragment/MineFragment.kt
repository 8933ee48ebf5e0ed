/*
 * Drives the profile screen: it shows the version label, switches between logged-in and logged-out
 * layouts on every resume, and routes taps to the login, membership, contact, agreement,
 * account-security and update screens. The bug-info row starts a media chain that hops through
 * callback. A generated video triggers callback("1"), which transcodes temp.wav to temp.mp3. When
 * that finishes, callback("2") mixes the audio with DCIM/222.mp4, and the completion message then
 * shares DCIM/output.mp4. The update check asks the view model for version data and hands any
 * differing version to the update library.
 */
package com.zenleria.voiceclone.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showDialog
import com.garlator.lib_base.ext.showLoading
import com.garlator.lib_base.utils.AppUtil
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseFragment
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.databinding.FragmentMineBinding
import com.zenleria.voiceclone.ui.activity.ContactUsActivity
import com.zenleria.voiceclone.ui.activity.LoginActivity
import com.zenleria.voiceclone.ui.activity.MemberCenterActivity
import com.zenleria.voiceclone.ui.activity.UpdateActivity
import com.zenleria.voiceclone.ui.activity.UserSecureActivity
import com.zenleria.voiceclone.ui.activity.WebActivity
import com.zenleria.voiceclone.ui.fragment.model.MineViewModel
import com.zenleria.voiceclone.utils.AudioToVideoUtils
import com.zenleria.voiceclone.utils.setOnceClickListener
import com.zenleria.voiceclone.utils.ToolsUtils
import com.coder.ffmpeg.call.CommonCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class MineFragment :
    BaseFragment<MineViewModel, FragmentMineBinding>(R.layout.fragment_mine) {

    companion object {
        /**
         * Takes no arguments, so every instance starts the same and all state comes from
         * UserManager and the view model.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun initView() {
        // Prefixes the installed version name with "V", so version name 2.1.0 shows as V2.1.0.
        mBinding.versionTv.text = "V" + AppUtil.getAppVersionName(requireContext())
        setClickListener()
    }

    /**
     * Runs on every return to the screen, so a login or logout done in another activity shows up
     * without recreating the fragment.
     */
    override fun onResume() {
        super.onResume()
        if (UserManager.isLogin()) {
            // Renders from the locally stored user data first, then renders again after
            // getUserInfo returns fresh member data.
            setUserView()
            //获取最新的会员信息
            mViewModel.getUserInfo {
                mBinding.userLl.visibility = View.VISIBLE
                mBinding.vipLl.visibility = View.VISIBLE
                setUserView()
            }
        } else {
            // In the logged-out layout the login row is shown, the user row keeps its space but is
            // invisible, and the account-security row is removed.
            mBinding.vipLl.visibility = View.VISIBLE
            mBinding.userLl.visibility = View.INVISIBLE
            mBinding.loginBtn.text = resources.getString(R.string.click_login)
            mBinding.loginLl.visibility = View.VISIBLE
            mBinding.secureUserLl.visibility = View.GONE
        }
    }

    /**
     * In the logged-in layout the login button becomes a logout button, and the stored user name
     * is shown after formatting by ToolsUtils.mobilePhone.
     */
    private fun setUserView() {
        mBinding.secureUserLl.visibility = View.VISIBLE
        mBinding.userLl.visibility = View.VISIBLE
        mBinding.vipLl.visibility = View.VISIBLE
        mBinding.loginBtn.visibility = View.VISIBLE
        mBinding.loginBtn.isEnabled = true
        mBinding.loginBtn.text = resources.getString(R.string.login_out)
        mBinding.loginLl.visibility = View.GONE
        mBinding.userNameTv.text = ToolsUtils.mobilePhone(UserManager.lastUserName)
    }

    private fun setClickListener() {
        // The membership row needs a session: logged-in users open the member center, and everyone
        // else is sent to login first.
        mBinding.vipLl.setOnceClickListener {
            if (UserManager.isLogin()) {
                startActivity(Intent(activity, MemberCenterActivity::class.java))
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        mBinding.loginLl.setOnceClickListener {
            startActivity(Intent(activity, LoginActivity::class.java))
        }
        // The same button logs out or logs in depending on the session; logout goes through a
        // confirmation dialog whose positive action is LogoutAction.
        mBinding.loginBtn.setOnceClickListener {
            if (UserManager.isLogin()) {
                showDialog(
                    resources.getString(R.string.logout_confirm), positiveAction = LogoutAction(this@MineFragment))
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        mBinding.contactLl.setOnceClickListener {
            startActivity(Intent(activity, ContactUsActivity::class.java))
        }
        // Both agreement rows open WebActivity; only the privacy row adds type 1, so that extra is
        // the only difference between them.
        mBinding.userAgrLl.setOnceClickListener {
            val intent = Intent(context, WebActivity::class.java)
            startActivity(intent)
        }
        mBinding.privAgrLl.setOnceClickListener {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        }
        mBinding.upviewsionLl.setOnceClickListener {
            checkUpData()
        }
        mBinding.secureUserLl.setOnceClickListener {
            startActivity(Intent(activity, UserSecureActivity::class.java))
        }
        // Starts the chain that ends in a share sheet: temp.wav on external storage is turned into
        // a video at DCIM/222.mp4, and callback then handles the rest.
        mBinding.sharedBugInfoLl.setOnceClickListener {
        val audioFilePath = Environment.getExternalStorageDirectory().path + "/temp.wav" // 音频文件路径
        val videoFilePath = Environment.getExternalStorageDirectory().path + "/DCIM/222.mp4" // 输出视频文件路径

            AudioToVideoUtils
                .getInstance(requireContext(), audioFilePath, videoFilePath, object : AudioToVideoUtils.AudioToVideoCallback {
                    override fun onSuccess(outputPath: String) {
                        // Passes "1", which matches neither "2" nor the completion message, so it
                        // lands in the else branch and starts audio transcoding.
                        callback("1").onComplete() // 视频生成后：转码、合成 DCIM/output.mp4 并分享
                    }

                    override fun onProgress(progress: Int) {
                    }

                    override fun onFail(errorMessage: String?) {
                    }
                })!!
                .imageToVideo() // 调用生成视频方法
        }
    }

    /**
     * Builds the step handler for the media chain, where msg selects what runs after the previous
     * step completes. Each step passes the next message, so the order is transcode (any other
     * msg), then mix ("2"), then share (the completion message).
     */
    fun callback(msg: String): CommonCallBack {
        return object : CommonCallBack() {
            override fun onComplete() {
                val basePath = Environment.getExternalStorageDirectory().path
                when (msg) {
                    "2" -> {
                        // 转码完成后合成音视频
                        val video = "$basePath/DCIM/222.mp4"
                        val audio = "$basePath/temp.mp3"
                        val targetPath = "$basePath/DCIM/output.mp4"
                        // The FFmpeg work runs on the IO dispatcher inside lifecycleScope, which
                        // keeps it off the main thread and ties it to the fragment's lifecycle.
                        lifecycleScope.launch(Dispatchers.IO) {
                            runMixAudioVideo(video, audio, targetPath, this@MineFragment)
                        }
                    }
                    "音视频合成完成" -> shareFile("$basePath/DCIM/output.mp4")
                    else -> {
                        // 音频转码
                        val audioFilePath = "$basePath/temp.wav"
                        val targetPath = "$basePath/temp.mp3"
                        lifecycleScope.launch(Dispatchers.IO) {
                            runTransformAudio(audioFilePath, targetPath, this@MineFragment)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shares an existing file through a FileProvider content URI. The authority is the package
     * name plus ".fileprovider", which must match a provider declared in the manifest, or
     * getUriForFile throws. If the file is missing, nothing happens.
     */
    fun shareFile(filePath: String) {
        val file = File(filePath)
        if (file.exists()) {
            val fileUri: Uri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".fileprovider",
                file
            )
            val shareIntent = Intent(Intent.ACTION_SEND)
            // The generic binary MIME type lets the chooser offer any app that accepts a stream.
            shareIntent.type = "application/octet-stream"
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            requireContext().startActivity(Intent.createChooser(shareIntent, "Share file"))
        }
    }

    /**
     * 更新信息
     */
    private fun checkUpData() {
        // The loading indicator stays up until checkUpdata calls back.
        showLoading()
        mViewModel.checkUpdata {
            // 是否有更新
            hideLoading()
            // A vercode of 0 counts as no update; any other value that differs from the installed
            // code, higher or lower, opens the updater. For example, server 15 with installed 14
            // opens the updater, while server 14 shows the already-latest dialog.
            if (mViewModel.versionData.vercode != 0 && mViewModel.versionData.vercode != AppUtil.getAppVersionCode(
                    requireContext()
                )
            ) {
                //判断是否需要更新
                //创建更新配置
                val updateConfig: UpdateConfig = UpdateConfig()
                    .setDebug(false)
                    .setDataSourceType(10)
                    .setShowNotification(true)
                    .setNotificationIconRes(R.mipmap.ic_launch)
                    .setUiThemeType(302)
                    .setNeedFileMD5Check(false)
                    .setCustomActivityClass(UpdateActivity::class.java)
                    .setAutoDownloadBackground(false)

                // The update library is initialised with this config before getInstance is used
                // for the check.
                AppUpdateUtils.init(requireActivity().application, updateConfig)
                // The download details come straight from the server data. Literal backslash-n
                // sequences in the changelog become real line breaks, and is_update sets the
                // force-update flag.
                val downloadInfo = DownloadInfo()
                    .setApkUrl(mViewModel.versionData.download_url)
                    .setProdVersionCode(mViewModel.versionData.vercode)
                    .setProdVersionName(mViewModel.versionData.vername)
                    .setForceUpdateFlag(mViewModel.versionData.is_update)
                    .setUpdateLog(mViewModel.versionData.content.replace("\\n", "\n"))

                AppUpdateUtils.getInstance().checkUpdate(downloadInfo)
            } else {
                // 当前已经是最新版本了
                requireActivity().runOnUiThread {
                    // The already-latest notice is posted to the UI thread before the dialog is
                    // shown.
                    this@MineFragment.showDialog(
                        this@MineFragment.resources.getString(
                            R.string.not_updata
                        )
                    )
                }
            }
        }
    }
}
