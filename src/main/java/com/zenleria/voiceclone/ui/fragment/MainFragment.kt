/*
 * Turns the text typed into the edit box into speech in a chosen voice, plays it back, and lets
 * the user adjust or save the result. A create press is checked by crateAudioMethod for login,
 * text length and storage access, then createAudio opens a WebSocket with a progress dialog and
 * timer. On connect the listener sends the token. A message with "cid" makes the view model post
 * the synthesis request, and a later message with "http" has handlerResult download that URL into
 * the cache file temp.wav and start playback. The files temp.wav (synthesized) and temp1.wav
 * (adjusted), mViewModel.audo_path and targetText are shared state, and any text edit, clear or
 * voice change deletes both files and clears that state.
 */
package com.zenleria.voiceclone.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.test.internal.runner.junit4.statement.UiThreadStatement
import com.garlator.lib_base.data.local.IpManager
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showBottomDialog
import com.garlator.lib_base.ext.showDialog
import com.garlator.lib_base.ext.showLoading
import com.garlator.lib_base.utils.DateUtil
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.MMKVUtils
import com.garlator.lib_base.utils.ToastUtil
import com.garlator.wanandroid.ext.showSelectDialog
import com.garlator.wanandroid.ext.showVipDialog
import com.bumptech.glide.Glide
import com.coder.ffmpeg.call.CommonCallBack
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.socketlib.websocket.SimpleListener
import com.socketlib.websocket.SocketListener
import com.socketlib.websocket.WebSocketHandler
import com.socketlib.websocket.WebSocketSetting
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.BaseFragment
import com.zenleria.voiceclone.base.Common
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.databinding.FragmentMainBinding
import com.zenleria.voiceclone.ui.activity.HotVoiceListActicity
import com.zenleria.voiceclone.ui.activity.LoginActivity
import com.zenleria.voiceclone.ui.dialog.VioceComposeDialog
import com.zenleria.voiceclone.ui.fragment.model.MainFragmentViewModel
import com.zenleria.voiceclone.utils.AudioToVideoUtils
import com.zenleria.voiceclone.utils.DownloadUtil
import com.zenleria.voiceclone.utils.PermissionUtils
import com.zenleria.voiceclone.utils.ToolsUtils
import com.zenleria.voiceclone.utils.setOnceClickListener
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class MainFragment : BaseFragment<MainFragmentViewModel, FragmentMainBinding>(R.layout.fragment_main) {
    /**
     * Request code for the voice list screen; onActivityResult acts on it only together with
     * RESULT_OK.
     */
    val HOT_VOICE_RESULT = 10113
    private var index: Int = 0
    /**
     * Set to true after a new voice is picked, so the next create press resynthesizes even if the
     * text and temp.wav are unchanged; that press resets it to false.
     */
    private var isResult = false
    /**
     * Text that the current temp.wav was synthesized from, captured when the "cid" message
     * arrives; the create click compares it with the box to decide between replaying and
     * resynthesizing.
     */
    var targetText: String = ""
    private var completeVideoPath: String = ""
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Last values chosen in the adjustment dialogs, passed back as their starting values;
     * createAudio resets all three to 1.0 for each new synthesis.
     */
    var tempSpeed = 1.0f
    var tempIntonation = 1.0f
    var tempVolume = 1.0f
    /**
     * True while the cancel-confirm dialog is open; while set, onMessage skips handlerResult and
     * onDisconnect skips disConnect.
     */
    var isShowCancleDialog = false
    var loadingDialog: VioceComposeDialog? = null


    /**
     * Last socket message that did not contain "clientId"; handlerResult reads it.
     */
    var request_message = ""
    var inputLen = 800  //文字长度限制
    /**
     * Counts connection failures answered with a reconnect; once it reaches 3, a further failure
     * shows an error dialog instead.
     */
    var reconnect_num = 0

    override fun initView() {


        // Keeps the screen on while synthesis runs; onStart sets the same flag again and onStop
        // clears it.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        LogUtil.e("文件路径===================" + requireContext().externalCacheDir)
        Glide.with(this).asGif().load(R.mipmap.ic_start_play).into(mBinding.playAudioIm)

        inputLen = Common.inputLen
        // The length filter truncates longer input, including pasted text, to inputLen characters.
        mBinding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(inputLen)) //最大输入长度

        // Counter reads "current/limit", e.g. "0/800" for an empty box with a limit of 800.
        mBinding.tvNumber.text = "${mBinding.etContent.text.toString().length}/" + "${inputLen}"
        setListener()
        mBinding.playAudioIm.setColorFilter(resources.getColor(R.color.color_867BA9))

        // Restores the last picked voice name; with no stored id the label keeps its layout text,
        // and the create click treats "请选择" as no voice selected.
        if (!MMKVUtils.getString("wav_id").isNullOrEmpty()) {
            mBinding.hotVoiceTv1.text = MMKVUtils.getString("wav_name")
        }

    }

    /**
     * Posts the label update to the UI thread so it can be called from a background callback.
     */
    private fun initHotVioce(addr: String, name: String) {
        requireActivity().runOnUiThread {
            mBinding.hotVoiceTv1.text = name

        }

    }

    private fun setListener() {
        // Paste key presses go to ToolsUtils.handlePaste, and returning true consumes them so the
        // EditText does not paste a second time.
        mBinding.etContent.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            // 判断是否是KEYCODE_PASTE事件
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_PASTE) {
                // 处理KEYCODE_PASTE事件
                // 消费该事件
                ToolsUtils.handlePaste(requireContext(), mBinding.etContent)
                true
            } else {
                // 不处理该事件
                false
            }

        })


        // Clearing deletes both cached files and resets the state, so the next create press must
        // synthesize again; setText("") also fires the text watcher below.
        mBinding.clearTextBtn.setOnceClickListener {
            File("${requireContext().externalCacheDir}${File.separator}temp.wav").delete()
            File("${requireContext().externalCacheDir}${File.separator}temp1.wav").delete()
            stopRotateAnimation()  //重置动画
            mViewModel.audo_path = ""
            targetText = ""
            mBinding.saveBtn.visibility = View.GONE
            mBinding.etContent.setText("")


        }


        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any edit invalidates the cached audio: both files are deleted and audo_path and
            // targetText are cleared, so the adjustment buttons refuse and create resynthesizes.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.tvNumber.text = "${s?.length}/" + "${inputLen}"
                File("${requireContext().externalCacheDir}${File.separator}temp.wav").delete()
                File("${requireContext().externalCacheDir}${File.separator}temp1.wav").delete()

                stopRotateAnimation()  //重置动画
                mViewModel.audo_path = ""
                targetText = ""
                mBinding.saveBtn.visibility = View.GONE
                stopRotateAnimation()

            }

            override fun afterTextChanged(s: Editable?) {
            }


        })
        //合成音频
        mBinding.createAudioBtn.setOnceClickListener {
            // With no voice picked, logged-in users are sent to the voice list and others to
            // login.
            if (mBinding.hotVoiceTv1.text.toString() == "请选择") {
                if (UserManager.isLogin()) {

                    ToastUtil.showShort("请选择一个音频")
                    val intent = Intent(requireActivity(), HotVoiceListActicity::class.java)
                    intent.putExtra("wavId", MMKVUtils.getString("wav_id"))
                    startActivityForResult(intent, HOT_VOICE_RESULT)
                } else {
                    startActivity(Intent(requireActivity(), LoginActivity::class.java))
                }


            } else {
                // The button's label selects its role: the create label means synthesize or
                // replay, and any other label means it is showing stop.
                if (mBinding.createAudioBtn.text.toString() == resources.getString(R.string.create_audio_str)) {
                    if (isResult){
                        mBinding.saveBtn.visibility = View.GONE
                        crateAudioMethod()
                        isResult = false
                    }else{
                        val file = File("${requireContext().externalCacheDir}${File.separator}temp.wav")
                        // Replays the cached temp.wav without a new request when the text matches
                        // what was synthesized and the file still exists.
                        if (mBinding.etContent.text.toString() == targetText && file.exists()) {

                            mBinding.playAudioIm.visibility = View.VISIBLE
                            mBinding.createAudioBtn.text = resources.getString(R.string.stop_read_text)
                            mBinding.saveBtn.visibility = View.VISIBLE
                            initMediaPlayer("${file.path}")
                            exoPlayer?.play()

                        } else {
                            mBinding.saveBtn.visibility = View.GONE
                            crateAudioMethod()
                        }
                    }

                } else {
                    // Stop role: the label goes back to create and playback is stopped.
                    mBinding.createAudioBtn.text = resources.getString(R.string.create_audio_str)
                    mBinding.playAudioIm.visibility = View.GONE
                    stopRotateAnimation()
                }
            }

        }

        // Created once, but exists() is checked again on each click, so it reflects the current
        // state of temp.wav.
        val refFile = File("${requireContext().externalCacheDir}${File.separator}temp.wav")  //检查音频文件是否存在，用于音频调整
        //保存音频
        mBinding.saveBtn.setOnceClickListener {
            stopRotateAnimation()
            val adjustedFile = File("${requireContext().externalCacheDir}${File.separator}temp1.wav")
            val originalFile = File("${requireContext().externalCacheDir}${File.separator}temp.wav")
            // Prefers the adjusted temp1.wav. After a speed change, for example, temp1.wav exists
            // and is saved instead of temp.wav.
            val fileToSave = if (adjustedFile.exists()) adjustedFile else originalFile
            if (fileToSave.exists()) {
                // The option chosen in the format dialog is passed, with the file, to
                // MainFragmentSaveFormatAction.
                showSelectDialog {
                    MainFragmentSaveFormatAction(this, fileToSave).invoke(it)
                }
            } else {
                ToastUtil.showShort("请先合成音频")
            }


        }
        mBinding.hotVoiceRl1.setOnceClickListener {
            if (UserManager.isLogin()) {

                val intent = Intent(requireActivity(), HotVoiceListActicity::class.java)
                intent.putExtra("wavId", MMKVUtils.getString("wav_id"))
                startActivityForResult(intent, HOT_VOICE_RESULT)
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }


        //语速
        mBinding.speechRateRl.setOnceClickListener {
            // Adjustments need a finished synthesis, meaning audo_path is set and temp.wav is
            // still on disk.
            if (mViewModel.audo_path.isEmpty() || !refFile.exists()) {
                ToastUtil.showShort("请文本朗读后再进行声音调整!!!")
                return@setOnceClickListener
            }
            stopRotateAnimation()

            // Passes the bounds 2.0f and 0.5f and the last chosen speed; the chosen value goes to
            // MainFragmentSpeedChange.
            showBottomDialog(
                resources.getString(R.string.speed_adjustment), 2.0f, 0.5f, tempSpeed
            ) { currentValue ->
                MainFragmentSpeedChange(this).invoke(currentValue)
            }
        }


        //音调
        mBinding.intonationRl.setOnceClickListener {
            if (mViewModel.audo_path.isEmpty() || !refFile.exists()) {
                ToastUtil.showShort("请文本朗读后再进行声音调整!!!")
                return@setOnceClickListener
            }
            stopRotateAnimation()

            showBottomDialog(
                resources.getString(R.string.intonation_adjustment), 1.5f, 0.5f, tempIntonation
            ) { currentValue ->
                MainFragmentIntonationChange(this).invoke(currentValue)
            }
        }
        //音量
        mBinding.volumeRl.setOnceClickListener {
            if (mViewModel.audo_path.isEmpty() || !refFile.exists()) {
                ToastUtil.showShort("请文本朗读后再进行声音调整!!!")
                return@setOnceClickListener
            }
            stopRotateAnimation()

            showBottomDialog(
                resources.getString(R.string.volume_adjustment), 1.0f, 0.1f, tempVolume
            ) { currentValue ->
                MainFragmentVolumeChange(this).invoke(currentValue)
            }
        }


    }

    /**
     * 保存音频
     * */
    internal fun saveVioce(file: File) {
        // Folder named after the app under the external storage root; mkdir creates only this one
        // level, and its result is just logged.
        val saveDir = File(Environment.getExternalStorageDirectory().path + "/" + resources.getString(R.string.app_name))
        if (!saveDir.exists()) {
            val mkdir = saveDir.mkdir()
            LogUtil.e("创建文件夹=====================${mkdir}")
        }
        // File name is the stored voice name, a dash and a timestamp from DateUtil, with ".wav".
        val outPutfile = File(
            saveDir.path, "/" + MMKVUtils.getString("wav_name") + "-${DateUtil.getNowDateFileName()}.wav"
        )
        // renameTo moves the cache file into the folder; on false the file stays in the cache and
        // a failure toast is shown.
        var isRename = file.renameTo(outPutfile)

        if (isRename) {
            file.delete()
            // After a save the button is hidden and audo_path and targetText are cleared, so
            // adjustments are refused until a new synthesis.
            mBinding.saveBtn.visibility = View.GONE
            mViewModel.audo_path = ""
            targetText = ""
            showDialog("音频下载完成，保存位置在${Environment.getExternalStorageDirectory().path + "/" + resources.getString(R.string.app_name)}目录下," + "文件名称《${outPutfile.name}》")
        } else {
            ToastUtil.showLong("音频保存失败")
        }

    }



    internal fun saveVideo(file: File) {
        // Same folder and naming as saveVioce, but with ".mp4"; the loading indicator stays up for
        // the conversion.
        showLoading("", true)
        val saveDir = File(Environment.getExternalStorageDirectory().path + "/" + resources.getString(R.string.app_name))
        if (!saveDir.exists()) {
            val mkdir = saveDir.mkdir()
            LogUtil.e("创建文件夹=====================${mkdir}")
        }
        val outPutfile = File(
            saveDir.path, "/" + MMKVUtils.getString("wav_name") + "-${DateUtil.getNowDateFileName()}.mp4"
        )

        // getInstance returns a nullable value, so the !! throws if it returns null.
        AudioToVideoUtils.getInstance(requireContext(),  //活动上下文
            file.path,  //音频路径
            outPutfile.path, //输出
            MainFragmentSaveVideoCallback(file, this, saveDir, outPutfile))!!.imageToVideo()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops playback and resets the button.
        stopRotateAnimation()

    }
    /**
     * Checks run in this order: stop playback, require login, require non-blank text, require at
     * least 5 characters, then storage access.
     */
    private fun crateAudioMethod() {
        exoPlayer?.let {
            if (it.isPlaying) {
                stopRotateAnimation()
            }
        }


        if (!UserManager.isLogin()) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
            return
        } else {
            if (TextUtils.isEmpty(mBinding.etContent.text.toString().trim())) {
                ToastUtil.showLong(resources.getString(R.string.please_input_read_text))
                return
            } else if (mBinding.etContent.text.toString().length < 5) {
                ToastUtil.showLong("请输入5个字符以上")
                return
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    createAudio()
                } else {
                    showDialog(resources.getString(R.string.permission_tips),

                        resources.getString(R.string.reminder), resources.getString(R.string.go_auth_str), {
                            // Opens the system all-files access screen; its return with code 1013
                            // is handled in onActivityResult. The second dialog button does
                            // nothing.
                            startActivityForResult(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).setData(Uri.parse("package:${requireActivity().packageName}")), 1013)
                        }, resources.getString(R.string.need_not_str), {
                        })

                }
            } else {
                initPermission()
            }
        }
    }

    /**
     * 读取 temp.wav 的采样率，没有音频轨道时返回 -1
     */
    internal val samplingRate: Int get() {
        // Opens temp.wav, finds the first track whose MIME starts with "audio/", and returns its
        // sample rate; with no such track it returns -1. setDataSource throws if the file is
        // missing.
        val extractor = MediaExtractor()
        extractor.setDataSource("${requireContext().externalCacheDir}${File.separator}temp.wav")
        val trackCount = extractor.trackCount
        var audioTrack = -1
        for (i in 0 until trackCount) {
            val trackFormat = extractor.getTrackFormat(i)
            val mime = trackFormat.getString(MediaFormat.KEY_MIME)!!
            if (mime.startsWith("audio/")) {
                audioTrack = i
                break
            }
        }
        if (audioTrack != -1) {
            extractor.selectTrack(audioTrack)
            // The extractor is released on both the found and the not-found path.
            return extractor.getTrackFormat(audioTrack).getInteger(MediaFormat.KEY_SAMPLE_RATE).also { extractor.release() }
        }
        extractor.release()
        return audioTrack
    }

    /**
     * FFmpeg 处理回调，完成后播放 temp1.wav
     */
    internal fun callback(msg: String?, targetPath: String?): CommonCallBack {
        // The FFmpeg command writes temp1.wav. On completion it is played on the UI thread, while
        // cancel and error only hide the loading indicator.
        return object : CommonCallBack() {
            override fun onStart() {
                Log.d("FFmpegCmd", "onStart")
                LogUtil.e("onStart==========================")
            }

            override fun onComplete() {
                LogUtil.e("onComplete============================")
                requireActivity().runOnUiThread {
                    // Loading is not hidden here; the player's STATE_READY handler hides it once
                    // temp1.wav is ready.
                    initMediaPlayer("${requireContext().externalCacheDir}${File.separator}temp1.wav")
                    exoPlayer?.play()
                    mBinding.playAudioIm.visibility = View.VISIBLE
                    mBinding.createAudioBtn.text = resources.getString(R.string.stop_read_text)
                }
            }

            override fun onCancel() {
                hideLoading()
                LogUtil.e("onCancel===============")
            }

            override fun onProgress(progress: Int, pts: Long) {
                LogUtil.e("onProgress===========================")
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                hideLoading()
                LogUtil.e("onError=============================")
            }
        }
    }

    /**
     * Resets the play icon and button label, then stops the player. initMediaPlayer("") returns at
     * once, so the stopped player is kept rather than rebuilt.
     */
    internal fun stopRotateAnimation() {
        LogUtil.e("stopRotateAnimation==============================")
        mBinding.playAudioIm.visibility = View.GONE
        mBinding.createAudioBtn.text = resources.getText(R.string.create_audio_str)
        try {
            exoPlayer?.stop()
            initMediaPlayer("")
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private val socketListener: SocketListener = object : SimpleListener() {
        // After connecting, it sends the token with type "1"; the server's later messages arrive
        // in onMessage.
        override fun onConnected() {//连接成功
            LogUtil.e("onConnected============================")
            val jsonObject = JSONObject()
            jsonObject.put("token", UserManager.token)
            jsonObject.put("type", "1")
            WebSocketHandler.getDefault().send(jsonObject.toString())

        }

        override fun onConnectFailed(e: Throwable) { //连接失败
            LogUtil.e("onConnectFailed==========================" + e)
            // Failures 1 to 3 each trigger a reconnect, and the fourth shows the network error
            // dialog and disconnects.
            if (reconnect_num < 3) {
                WebSocketHandler.getDefault().reconnect()
                reconnect_num++
            } else {
                UiThreadStatement.runOnUiThread {
                    showDialog(
                        resources.getString(R.string.net_connect_error), resources.getString(R.string.reminder), resources.getString(R.string.confirm_str)
                    )
                    disConnect()
                }
            }

        }

        override fun onDisconnect() { //连接断开
            LogUtil.e("onDisconnect=============================")
            // A disconnect tears down the dialog and timer only when no audio URL has arrived and
            // the cancel dialog is not open.
            if (mViewModel.audo_path.isNullOrEmpty()) {

                if (!isShowCancleDialog) {
                    disConnect()

                }
            }

        }

        override fun <T> onMessage(message: String, data: T) { //成功返回
            LogUtil.e("onMessage===================" + message)

            // On a "cid" message the current text is captured as targetText and converted, and the
            // synthesis request is posted with that cid, the stored voice id and name, and a fixed
            // speed of "0.7".
            if (message.contains("cid")) {
                val cid = JSONObject(message).getString("cid")
                targetText = mBinding.etContent.text.toString()
                val convertedText = ToolsUtils.convertToChineseNumber(targetText)
                var jsonObject = JSONObject()
                jsonObject.put("token", UserManager.token)
                jsonObject.put("TargetTexts", convertedText)
                jsonObject.put("default_id", MMKVUtils.getString("wav_id"))
                jsonObject.put("cid", cid)
                jsonObject.put("speed", "0.7")
                jsonObject.put("speakersName", MMKVUtils.getString("wav_name"))
                LogUtil.e("createHotAudio===================cid=${cid}")
                mViewModel.createHotAudio(jsonObject.toString()) { }
            }


            // Every other message, the "cid" one included, is stored and handed to handlerResult,
            // which acts only on "http" or "error" substrings.
            if (!message.contains("clientId")) {
                request_message = message
                if (!isShowCancleDialog) {
                    handlerResult()

                }
            }
        }


    }

    /**
     * Resets the adjustments, shows the progress dialog and starts the timer before connecting, so
     * the user sees progress during the handshake.
     */
    private fun createAudio() {
        isResult = false
        tempSpeed = 1.0f
        tempIntonation = 1.0f
        tempVolume = 1.0f
        showHandlerRecView()
        startTime()

        request_message = ""
        try {
            val defautSettInng = WebSocketSetting()
            //连接地址，必填
            defautSettInng.connectUrl = IpManager.getSocketAddress("${UserManager.token}")
            LogUtil.e("请求地址=================================${defautSettInng.getConnectUrl()}")
            //设置连接超时时间
            defautSettInng.setConnectTimeout(1000 * 30)
            defautSettInng.setConnectionLostTimeout(30)
            //设置重连间隔时间
            defautSettInng.setReconnectFrequency(60 * 1)
            // No automatic reconnect on network change; retries come only from onConnectFailed.
            defautSettInng.isReconnectWithNetworkChanged = false
            val manager = WebSocketHandler.init(defautSettInng)
            manager.setToken(UserManager.token)
            manager.reconnect(defautSettInng)
            // The listener is added after reconnect is requested, so onConnected drives the rest
            // of the flow.
            WebSocketHandler.getDefault().addListener(socketListener)
        } catch (e: Exception) {
            LogUtil.e("createAudio==============================" + e)
        }

    }



    internal fun handlerResult() {
        // The "url" field becomes audo_path and is downloaded into temp.wav in the external cache,
        // then played.
        if (request_message.contains("http")) {
            UiThreadStatement.runOnUiThread {
                mViewModel.audo_path = JSONObject(request_message).getString("url")
                downFile("${mViewModel.audo_path}", "${requireContext().externalCacheDir}${File.separator}", "temp.wav", false)
            }
        }


        // This check is independent of the one above, so a message holding both "http" and "error"
        // runs both branches.
        if (request_message.contains("error")) {
            UiThreadStatement.runOnUiThread {
                showDialog(
                    resources.getString(R.string.yphcyc_str1), resources.getString(R.string.reminder), resources.getString(R.string.confirm_str)
                )
                disConnect()
            }


        }


    }



    private fun initPermission() {
        // Grant starts synthesis; denial opens the app settings dialog; the explanation panel is
        // shown only while the system dialog is up.
        PermissionUtils.requestPermissions(
            requireActivity(), arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            ), object : PermissionUtils.PermissionCallback {
                override fun onAllPermissionsGranted(permissions: Array<String>) {
                    mBinding.permissionDescLl.visibility = View.GONE
                    createAudio()
                }

                override fun onPermissionsDenied(permissions: Array<String>) {
                    mBinding.permissionDescLl.visibility = View.GONE
                    PermissionUtils.openPermissionsDialog(requireActivity())
                }

                override fun onCreatePermissionsDialog() {
                    mBinding.permissionDescLl.visibility = View.VISIBLE
                    LogUtil.e("onCreatePermissionsDialog============================")
                }
            })
    }

    /**
     * Progress countdown: each tick decrements it and the dialog shows 100 - time, capped at 99;
     * disConnect resets it to 100.
     */
    private var time: Int = 100
    private var processTime: Job? = null

    private fun showHandlerRecView() {

        loadingDialog = VioceComposeDialog(requireActivity(), VioceComposeDialog.DialogType.LODING)
        // Tapping the progress dialog opens a confirm dialog. Confirm stops the server synthesis
        // with the token and disconnects; cancel sets progress back to 1, which the next timer
        // tick overwrites.
        loadingDialog?.setOnClickListener { //显示取消弹框
            isShowCancleDialog = true
            val dialogConfirm = activity?.let { VioceComposeDialog(it, VioceComposeDialog.DialogType.CONFIRM_CANCLE) }
            dialogConfirm?.setOnClickListener {
                showLoading()
                stopRotateAnimation()
                mViewModel.stopSynthesis(UserManager.token) {
                    hideLoading()

                }
                isShowCancleDialog = false
                disConnect()
                it.dismiss()
            }

            //取消按钮
            dialogConfirm?.setCancleClickListener {
                loadingDialog?.setProgress("声音合成中", 1)
                isShowCancleDialog = false

            }

            dialogConfirm?.show()
        }

        loadingDialog?.show()
        loadingDialog?.setProgress("声音合成中", 1)

    }

    /**
     * With isShowDialog false, success plays audo_path, the remote URL, rather than the downloaded
     * file path, and the file stays in the cache for replays and adjustments.
     */
    private fun downFile(urlString: String, filePath: String, name: String, isShowDialog: Boolean) {
        if (isShowDialog) showLoading()
        DownloadUtil.get()!!.download(urlString, filePath, name, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File?) {
                LogUtil.e("onDownloadSuccess================================")
                requireActivity().runOnUiThread {
                    if (isShowDialog) {
                        hideLoading()
                        showDialog("音频下载完成，保存位置在${filePath}目录下," + "文件名称《${name}》")
                    } else {
                        initMediaPlayer("${mViewModel.audo_path}")
                        exoPlayer?.play()
                    }
                }
            }

            // A failed download shows a retry dialog and disconnects, which dismisses the progress
            // dialog and stops the timer.
            override fun onDownloadFailed(e: Exception?) {
                requireActivity().runOnUiThread {
                    showDialog("音频播放失败，请重试", resources.getString(R.string.reminder), resources.getString(R.string.confirm_str))
                    disConnect()
                }
                LogUtil.e("onDownloadSuccess================================" + e)
            }

            override fun onDownloading(progress: Int) {

            }

        })
    }

    /**
     * 关闭socket链接
     */
    internal fun disConnect() {


        // Called from cancel, errors, STATE_READY and onDestroy; each call dismisses the dialog,
        // resets the timer, cancels its job and detaches the listener, and any exception is only
        // logged.
        try {
            loadingDialog?.dismiss()


            time = 100

            processTime?.cancel()  //结束进度条

            if (WebSocketHandler.getDefault() != null) {
                LogUtil.e("断开连接===========================")
                WebSocketHandler.getDefault().disConnect(socketListener)

            }

        } catch (e: Exception) {
            LogUtil.e("disConnect==========================" + e)
        }

    }


    /**
     * 初始化播放器
     */
    private fun initMediaPlayer(audoPath: String) {

        // An empty path leaves the current player as is; stopRotateAnimation relies on this after
        // stopping it.
        if (audoPath.isEmpty()) return
        //初始化播放器
        exoPlayer?.release()
        // The old player is released before a new one is built and bound to playerView, so only
        // one player holds the audio output.
        exoPlayer = SimpleExoPlayer.Builder(requireActivity()).build()
        mBinding.playerView.player = exoPlayer
        // 创建MediaItem
        val mediaItem: MediaItem = MediaItem.fromUri("${audoPath}")
        // 设置要播放的音频文件的URL路径
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare() // 准备播放器
        // 添加Player播放监听器
        exoPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    // Ready to play means the audio arrived, so the socket and progress UI are
                    // torn down and stop and save are shown. Replays reach this state too.
                    Player.STATE_READY -> {
                        mBinding.playAudioIm.visibility = View.VISIBLE
                        mBinding.saveBtn.visibility = View.VISIBLE
                        mBinding.createAudioBtn.text = resources.getString(R.string.stop_read_text)
                        disConnect()
                        hideLoading()
                        LogUtil.e("STATE_READY======================")

                    }

                    Player.STATE_ENDED -> {
                        LogUtil.e("STATE_ENDED=====================")
                        // Playback end returns the button to create.
                        stopRotateAnimation()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                if (audoPath.isEmpty()) return
                // On a playback error temp.wav is deleted, so the next create press resynthesizes
                // instead of replaying.
                disConnect()
                File("${requireContext().externalCacheDir}${File.separator}temp.wav").delete()
                showDialog("音频播放失败，请重试", resources.getString(R.string.reminder), resources.getString(R.string.confirm_str))
            }

        })
    }


    private fun startTime() {

        // Tick delay is length × 0.05 × 1000 / 100 ms, i.e. half a millisecond per character. For
        // 800 characters that is 400 ms, so about 40 s for 100 ticks; for the 5-character minimum
        // it is 2 ms.
        val tickDelayMs = (mBinding.etContent.text.length * 0.05 * 1000 / 100).toLong()
        processTime = lifecycleScope.launch {
            while (true) {
                // Once time drops below 0 the job cancels itself, and the following delay throws a
                // cancellation that ends the loop. The first tick shows 1, and the display holds
                // at 99 once time reaches 1.
                if (time < 0) processTime?.cancel()
                time--
                requireActivity().runOnUiThread {
                    if ((100 - time) >= 99) {
                        loadingDialog?.setProgress("声音合成中", 99)
                    } else {
                        loadingDialog?.setProgress("声音合成中", 100 - time)
                    }
                }
                delay(tickDelayMs)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the socket and playback, then removes both cached files so they do not
        // outlive the screen.
        disConnect()
        stopRotateAnimation()
        File("${requireContext().externalCacheDir}${File.separator}temp1.wav").delete()
        File("${requireContext().externalCacheDir}${File.separator}temp.wav").delete()




        exoPlayer?.release()
    }

    override fun requestError(msg: String?) {
        disConnect()
        // The !! throws on a null message; a message containing "请充值" opens the VIP dialog, and
        // anything else is shown with the message appended.
        if (msg!!.contains("请充值")){
            showVipDialog()
            return
        }

        showDialog(resources.getString(R.string.yphcyc_str1) + "(${msg})", resources.getString(R.string.reminder), resources.getString(R.string.confirm_str))
    }

    /**
     * activity返回结果监听
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.e("返回结果========================${requestCode}++${resultCode}")
        // 处理权限返回结果
        if (requestCode == 1013) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    createAudio()
                } else {
                    // 权限仍未获取
                    showDialog(resources.getString(R.string.permission_tips), resources.getString(R.string.reminder), resources.getString(R.string.go_auth_str), {
                        startActivityForResult(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).setData(Uri.parse("package:${requireActivity().packageName}")), 1013)
                    }, resources.getString(R.string.need_not_str), {
                    })
                }
            }
        }

        if (requestCode == HOT_VOICE_RESULT && resultCode == Activity.RESULT_OK) {
            // The picked voice is persisted in MMKV and shown; a missing extra becomes the text
            // "null" through toString. The caches are cleared and isResult is set, so the next
            // create press resynthesizes.
            val wavId = data!!.getStringExtra("wavId").toString()
            val wavName = data.getStringExtra("wavName").toString()
            val wavAddr = data.getStringExtra("wavAddr").toString()
            MMKVUtils.saveString("wav_id", wavId)
            MMKVUtils.saveString("wav_name", wavName)
            MMKVUtils.saveString("wav_addr", wavAddr)
            mBinding.hotVoiceTv1.text = wavName
            isResult = true
            mViewModel.audo_path = ""
            targetText = ""
            File("${requireContext().externalCacheDir}${File.separator}temp1.wav").delete()
            File("${requireContext().externalCacheDir}${File.separator}temp.wav").delete()
        }
    }

    // 处理返回结果
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        LogUtil.e("onRequestPermissionsResult========================${requestCode}++${grantResults}")
        // Forwards the system result to PermissionUtils with the same callbacks as initPermission,
        // so a grant starts synthesis.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, object : PermissionUtils.PermissionCallback {
            override fun onAllPermissionsGranted(permissions: Array<String>) {
                mBinding.permissionDescLl.visibility = View.GONE
                createAudio()
            }

            override fun onPermissionsDenied(permissions: Array<String>) {
                mBinding.permissionDescLl.visibility = View.GONE
                PermissionUtils.openPermissionsDialog(requireActivity())
            }

            override fun onCreatePermissionsDialog() {
                mBinding.permissionDescLl.visibility = View.VISIBLE
            }
        })
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all its state comes from MMKV and user input.
         */
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }
}
