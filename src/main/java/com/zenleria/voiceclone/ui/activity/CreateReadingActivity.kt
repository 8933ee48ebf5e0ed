/*
 * Screen where the user types text, has it turned into speech over a WebSocket using the wavId
 * passed at launch, plays the result, adjusts speed, pitch and volume, and saves it as audio or
 * video. A run goes crateAudioMethod, then permission checks, then createAudio, which opens the
 * socket. onConnected sends a handshake, a reply carrying cid triggers the readText request, and a
 * later reply with a URL is downloaded into crTemp.wav and played; reaching STATE_READY closes the
 * socket. The two cache files, targetText and mViewModel.audo_path are shared state that decides
 * whether a click replays, resynthesizes or allows saving, and any text edit clears them. A
 * coroutine timer drives the loading dialog's progress until disConnect cancels it.
 */
package com.zenleria.voiceclone.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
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
import com.socketlib.websocket.WebSocketManager
import com.socketlib.websocket.WebSocketSetting
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.App
import com.zenleria.voiceclone.base.BaseActivity
import com.zenleria.voiceclone.base.Common
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.databinding.ActivityCreateReadingBinding
import com.zenleria.voiceclone.http.socket.LongConnectionManager
import com.zenleria.voiceclone.ui.dialog.VioceComposeDialog
import com.zenleria.voiceclone.ui.model.CreateReadingModel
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

/**
 * 创作页面
 */
class CreateReadingActivity :
    BaseActivity<CreateReadingModel, ActivityCreateReadingBinding>(R.layout.activity_create_reading) {

    companion object {
        /**
         * 启动本页面
         * @param context Context
         */
        fun launch(context: Context, wavId: String, wavName: String) {
            LogUtil.e("wavID========================="+wavId)
            // Both extras are read later: wavId is sent as audioOldId in the synthesis request and
            // wavName prefixes saved file names. A missing wavName becomes the text "null" in
            // those names.
            val intent = Intent(context, CreateReadingActivity::class.java)
            intent.putExtra("wavId", wavId)
            intent.putExtra("wavName", wavName)
            context.startActivity(intent)
        }
    }

    val setting = WebSocketSetting() //连接配置类，可以为每个连接单独配置

    //连接队列
    var connectList = ArrayList<LongConnectionManager>()

    //音频倍速
    var tempSpeed = 1f
    /**
     * Current adjustment values, used as the start value of each bottom dialog. createAudio resets
     * all three to 1 because fresh audio has no adjustments applied.
     */
    var tempIntonation = 1f
    var tempVolume = 1f

    //目标音频
    lateinit var targetPath: String
    lateinit var mAudioPath: String
    /**
     * initView sets targetPath and mAudioPath to these same cache paths. crTempWav holds the
     * downloaded synthesis result and crTempWav1 a processed copy, which saving prefers when it
     * exists.
     */
    var crTempWav1 = File("${App.mContext.externalCacheDir}${File.separator}crTemp1.wav")
    var crTempWav = File("${App.mContext.externalCacheDir}${File.separator}crTemp.wav")
    /**
     * Text that the current crTempWav was synthesized from; a create click replays the cached file
     * only while the edit box still equals this.
     */
    var targetText = ""
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Progress timer job, started by startTime on connect and cancelled in disConnect.
     */
    var processTime: Job? = null
    //socket响应信息
    var request_message = ""
    private var isPlaying = false
    /**
     * When true, the next create click forces a fresh synthesis; it is cleared right after use.
     */
    private var isResult = false//是否请求完成
    /**
     * Default character limit, replaced by Common.inputLen in initView before the length filter
     * and the counter use it.
     */
    var inputLen = 800

    override fun initView(savedInstanceState: Bundle?) {
        // Keeps the screen on while the page is in front; onStop clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        inputLen = Common.inputLen
        mBinding.etContent.filters = arrayOf<InputFilter>(
            LengthFilter(inputLen)
        )
        targetPath = externalCacheDir.toString() + File.separator + "crTemp1.wav"
        mAudioPath = externalCacheDir.toString() + File.separator + "crTemp.wav"
        Glide.with(this).asGif().load(R.mipmap.ic_start_play).into(mBinding.playAudioIm)
        // The counter reads "current/limit", e.g. "0/800" for an empty box with the default limit.
        mBinding.tvNumber.text = "${mBinding.etContent.text.toString().length}/$inputLen"

        mBinding.playAudioIm.setColorFilter(resources.getColor(R.color.color_867BA9))
        setListener()
    }

    override fun onStop() {
        super.onStop()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * 设置监听
     */
    private fun setListener() {
        //拦截粘贴键
        mBinding.etContent.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                // The hardware paste key is routed through ToolsUtils.handlePaste and consumed by
                // returning true, so the default paste does not also run. Every other key falls
                // through with false.
                if (keyCode == KeyEvent.KEYCODE_PASTE) {
                    ToolsUtils.handlePaste(this, mBinding.etContent)
                    return@setOnKeyListener true
                }
            }
            false
        }
        mBinding.clearTextBtn.setOnceClickListener {
            // Discards cached audio and resets the UI. The setText call below also fires
            // onTextChanged, which repeats the same cleanup.
            crTempWav.delete()
            crTempWav1.delete()
            targetText = ""
            mBinding.saveBtn.visibility = View.GONE
            stopRotateAnimation()
            mBinding.etContent.setText("")
        }

        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit makes the cached synthesis stale: both temp files are deleted and
                // targetText is cleared. The next create click then resynthesizes, and save stays
                // hidden until new audio plays.
                mBinding.tvNumber.text = "${s?.length}/${inputLen}"
                crTempWav.delete()
                crTempWav1.delete()
                targetText = ""
                mBinding.saveBtn.visibility = View.GONE
                stopRotateAnimation()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mBinding.createAudioBtn.setOnceClickListener {
            // The button label doubles as state. The create label means idle; any other label (the
            // stop text) means audio is playing, and this click stops it.
            if (mBinding.createAudioBtn.text.toString() == resources.getString(R.string.create_audio_str)) {
                if (isResult) {
                    mBinding.saveBtn.visibility = View.GONE
                    crateAudioMethod()
                    isResult = false
                } else {
                    // Replays the cached file without contacting the server when the text is
                    // unchanged since the last synthesis. For example, typing "hello",
                    // synthesizing, stopping and clicking again plays crTempWav directly.
                    if (mBinding.etContent.text.toString() == targetText && crTempWav.exists()) {
                        //播放
                        mBinding.playAudioIm.visibility = View.VISIBLE
                        mBinding.createAudioBtn.text =
                            resources.getString(R.string.stop_read_text)
                        mBinding.changeVioceLl.visibility = View.VISIBLE
                        mBinding.saveBtn.visibility = View.VISIBLE
                        initMediaPlayer(crTempWav.path)
                        // initMediaPlayer rebuilds the player for the cached file each time before
                        // play is called.
                        exoPlayer?.play()
                    } else {
                        mBinding.saveBtn.visibility = View.GONE
                        crateAudioMethod()
                    }
                }
            } else {
                // Stop branch: restores the create label and hides the indicator;
                // stopRotateAnimation also stops the player.
                mBinding.createAudioBtn.text =
                    resources.getString(R.string.create_audio_str)
                mBinding.playAudioIm.visibility = View.GONE
                stopRotateAnimation()
            }
        }
        mBinding.saveBtn.setOnceClickListener {
            try {
                // Saving needs the raw result on disk; any exception while checking ends the click
                // silently.
                if (!crTempWav.exists()) {
                    ToastUtil.showShort("请先合成音频")
                    return@setOnceClickListener
                }
            } catch (e: Exception) {
                return@setOnceClickListener
            }
            stopRotateAnimation()
            // The target folder is named after the app and sits under the external storage root.
            // mkdir creates only the last level, and its result is logged, not checked.
            val newFile =
                File("${Environment.getExternalStorageDirectory().path}/" + resources.getString(R.string.app_name))
            if (!newFile.exists()) {
                val resultMkdir = newFile.mkdir()
                LogUtil.e("创建文件夹=====================$resultMkdir")
            }
            // Prefers the processed copy crTempWav1 and falls back to the raw crTempWav. The
            // chosen folder and file are handed to the format selection dialog action.
            val isTargetExists = crTempWav1.exists()

            var file = crTempWav1
            if (!isTargetExists) {
                file = crTempWav
            }

            showSelectDialog(CreateReadingActivitySaveFormatAction(this, newFile, file))
        }
        //语速调整
        mBinding.speechRateRl.setOnceClickListener {
            // Adjustments need both a downloaded result file and a non-empty audo_path. That means
            // a synthesis finished in this session and was not saved, since saveVioce clears
            // audo_path.
            if (!crTempWav.exists() || !mViewModel.audo_path.isNotEmpty()) {
                ToastUtil.showShort("请文本朗读后再进行声音调整!!!")
                return@setOnceClickListener
            }
            stopRotateAnimation()
            // The numeric arguments are the bounds 2.0 and 0.5 for speed, with tempSpeed as the
            // starting value; CreateReadingActivitySpeedChange receives the chosen value.
            showBottomDialog(
                resources.getString(R.string.speed_adjustment),
                2.0f,
                0.5f,
                tempSpeed,
                "确认",
                CreateReadingActivitySpeedChange(this)
            )
        }
        //音调调整
        mBinding.intonationRl.setOnceClickListener {
            if (!crTempWav.exists() || !mViewModel.audo_path.isNotEmpty()) {
                ToastUtil.showShort("请文本朗读后再进行声音调整!!!")
                return@setOnceClickListener
            }
            stopRotateAnimation()
            // Same pattern for pitch, with bounds 1.5 and 0.5 and tempIntonation as the start
            // value.
            showBottomDialog(
                resources.getString(R.string.intonation_adjustment),
                1.5f,
                0.5f,
                tempIntonation,
                "确认",
                CreateReadingActivityIntonationChange(this)
            )
        }
        //音量调整
        mBinding.volumeRl.setOnceClickListener {
            if (!crTempWav.exists() || !mViewModel.audo_path.isNotEmpty()) {
                ToastUtil.showShort("请文本朗读后再进行声音调整!!!")
                return@setOnceClickListener
            }
            stopRotateAnimation()
            // Volume uses bounds 1 and 0.1, with tempVolume as the start value.
            showBottomDialog(
                resources.getString(R.string.volume_adjustment),
                1f,
                0.1f,
                tempVolume,
                "确认",
                CreateReadingActivityVolumeChange(this)
            )
        }
    }

    /**
     * 保存音频
     */
    fun saveVioce(newFile: File, file: File) {
        // The saved file is named wavName-<date stamp>.wav inside newFile. renameTo moves the file
        // and returns false when the move cannot be done, for example across file systems or into
        // a missing folder; that case shows the failure toast.
        val newFileName = intent.getStringExtra("wavName")
        val savePath = File(
            newFile.path,
            "/" + newFileName + "-" + DateUtil.getNowDateFileName() + ".wav"
        )
        if (file.renameTo(savePath)) {
            //转换成功
            file.delete()
            mBinding.saveBtn.visibility = View.GONE
            // Clearing audo_path and targetText after a save makes the next create click
            // resynthesize and blocks the adjustment dialogs until then.
            mViewModel.audo_path = ""
            targetText = ""
            showDialog(
                "音频下载完成，保存位置在" + Environment.getExternalStorageDirectory().path + "/"
                        + resources.getString(R.string.app_name) + "目录下,文件名称《${savePath.name}》"
            )
        } else {
            ToastUtil.showLong("音频保存失败")
        }

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 保存视频
     */
    fun saveVideo(newFile: File, file: File) {
        // Output is wavName-<date stamp>.mp4 in the same folder. AudioToVideoUtils runs the
        // conversion with a callback that receives the source file, the activity and the target
        // path.
        showLoading("", true)
        val newFileName = intent.getStringExtra("wavName")
        val savePath = File(
            newFile.path,
            "/" + newFileName + "-" + DateUtil.getNowDateFileName() + ".mp4"
        )
        AudioToVideoUtils.getInstance(
            this,
            file.path,
            savePath.path,
            CreateReadingActivitySaveVideoCallback(file, this, savePath)
        )!!.imageToVideo()
    }

    /**
     * 合成音频
     */
    private fun crateAudioMethod() {
        // Stops the playback UI first if audio is playing, so a new synthesis does not overlap it.
        if (exoPlayer != null && exoPlayer!!.isPlaying) {
            stopRotateAnimation()
        }
        //判断是否为登录状态
        if (!UserManager.isLogin()) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        val readText: String = mBinding.etContent.text.toString().trim()
        if (TextUtils.isEmpty(readText)) {
            ToastUtil.showLong(resources.getString(R.string.please_input_read_text))
            return
        }
        // Length is checked on the untrimmed text after the emptiness check on trimmed text. For
        // example, "  ab " passes both: it is 5 characters long and its trimmed content is not
        // empty.
        if (mBinding.etContent.text.toString().length < 5) {
            ToastUtil.showLong("请输入5个字符以上")
            return
        }
        // On Android 11 and later, writing to the shared folder needs all-files access. Without
        // it, the settings screen opens with request code 1013 and onActivityResult checks again;
        // older versions use runtime storage permissions instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                //做文件操作
                createAudio()
            } else {
                showDialog(
                    resources.getString(R.string.permission_tips),
                    resources.getString(R.string.reminder),
                    resources.getString(R.string.go_auth_str),
                    {
                        //请求获取管理所有文件访问权限
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:$packageName")
                        startActivityForResult(intent, 1013)
                    },
                    resources.getString(R.string.need_not_str),
                    CreateReadingActivityExitOnAccessDeclined
                )
            }
        } else {
            initPermission()
        }
    }

    /**
     * 获取采样率
     */
    val samplingRate: Int get() {
        // Reads the raw result at mAudioPath. The local variable first holds the index of the
        // first audio track, then that track's sample rate, and stays -1 when no audio track
        // exists. setDataSource throws if the file cannot be read.
        val extractor = MediaExtractor()
        extractor.setDataSource(mAudioPath)

        var samplingRate = -1
        val trackCount = extractor.trackCount

        for (i in 0 until trackCount) {
            val format = extractor.getTrackFormat(i)
            if (format.getString(MediaFormat.KEY_MIME)!!.startsWith("audio/")) {
                samplingRate = i
                break
            }
        }

        if (samplingRate != -1) {
            extractor.selectTrack(samplingRate)
            val audioFormat = extractor.getTrackFormat(samplingRate)
            samplingRate = audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        }
        extractor.release()

        return samplingRate
    }

    /**
     * Callback for FFmpeg processing. onComplete moves to the UI thread, hides loading, plays
     * targetPath (the path also held by crTempWav1) and switches the button to stop mode.
     */
    fun callback(): CommonCallBack {
        return object : CommonCallBack() {
            override fun onStart() {
                Log.d("FFmpegCmd", "onStart")
                LogUtil.e("onStart==========================")
            }

            override fun onComplete() {
                LogUtil.e("onComplete============================")
                runOnUiThread {
                    hideLoading()
                    initMediaPlayer(targetPath)
                    exoPlayer?.play()
                    mBinding.playAudioIm.visibility = View.VISIBLE
                    mBinding.createAudioBtn.text = resources.getString(R.string.stop_read_text)
                }
            }

            override fun onCancel() {
                // onCancel and onError hide the loading indicator straight from the callback
                // thread, without runOnUiThread.
                hideLoading()
                LogUtil.e("onCancel===============")
            }

            override fun onProgress(progress: Int, pts: Long) {
                LogUtil.e("onProgress===========================")
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                hideLoading()
                ToastUtil.showLong("音频处理失败：" + errorMsg)
                LogUtil.e("onError=============================")
            }
        }
    }


    /**
     * 停止旋转动画
     */
    fun stopRotateAnimation() {
        // Resets the play UI and stops the player and swallows any exception. initMediaPlayer with
        // an empty path returns at once, so the player is stopped but kept.
        LogUtil.e("stopRotateAnimation==============================")
        mBinding.playAudioIm.visibility = View.GONE
        mBinding.createAudioBtn.text = resources.getText(R.string.create_audio_str)
        try {
            exoPlayer?.stop()
            initMediaPlayer("")
        } catch (e: Exception) {
        }
    }

    /**
     * 请求权限
     */
    private fun initPermission() {
        // Legacy storage permission flow: createAudio starts only when both permissions are
        // granted.
        PermissionUtils.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            object : PermissionUtils.PermissionCallback {
                override fun onAllPermissionsGranted(permissions: Array<String>) {
                    mBinding.permissionDescLl.visibility = View.GONE
                    createAudio()
                }

                override fun onPermissionsDenied(permissions: Array<String>) {
                    mBinding.permissionDescLl.visibility = View.GONE
                    PermissionUtils.openPermissionsDialog(this@CreateReadingActivity)
                }

                // permissionDescLl shows an explanation panel while the system permission dialog
                // is up; both outcomes hide it again.
                override fun onCreatePermissionsDialog() {
                    mBinding.permissionDescLl.visibility = View.VISIBLE
                    LogUtil.e("onCreatePermissionsDialog============================")
                }

            })
    }

    //SOCKET连接
    private fun createAudio() {
        //恢复初始的状态
        tempSpeed = 1f
        // Drops the previous socket reply and opens the loading dialog before any connection
        // attempt.
        tempIntonation = 1f
        tempVolume = 1f
        request_message = ""
        showHandlerRecView()
        try {
            // A new setting object is built for each run, and the connect URL embeds the user
            // token via IpManager.
            val setting = WebSocketSetting()
            setting.connectUrl = IpManager.getSocketAddress(UserManager.token)
            setting.connectTimeout = 30000
            setting.connectionLostTimeout = 30
            setting.reconnectFrequency = 60
            setting.isReconnectWithNetworkChanged = false
            // init installs this manager as the default one that the listener and disConnect use.
            // reconnect starts the connection, and the listener is attached afterwards.
            val manager: WebSocketManager = WebSocketHandler.init(setting)
            manager.setToken(UserManager.token)
            manager.reconnect(setting)
            WebSocketHandler.getDefault().addListener(socketListener)
        } catch (e: Exception) {
            // Failures here are only logged; the loading dialog opened above stays up until
            // disConnect dismisses it.
            LogUtil.e("createAudio==============================$e")
        }

    }

    /**
     * Counts retries from onConnectFailed. Values 0, 1 and 2 each trigger a reconnect, so the
     * fourth failure shows the error dialog and disconnects.
     */
    var reconnect_num = 0 //重连限制

    //socket监听
    private val socketListener: SocketListener =
        object : SimpleListener() {
            // A successful connect starts the progress timer and sends the handshake with the
            // token and type "1"; onMessage handles the server's cid reply.
            override fun onConnected() {
                LogUtil.e("onConnected============================")
                startTime()
                val connectObject = JSONObject()
                connectObject.put("token", UserManager.token)
                connectObject.put("type", "1")
                WebSocketHandler.getDefault().send(connectObject.toString())
            }

            override fun onConnectFailed(e: Throwable) {
                LogUtil.e("onConnectFailed==========================$e")
                if (reconnect_num < 3) {
                    WebSocketHandler.getDefault().reconnect()
                    reconnect_num++
                } else {
                    runOnUiThread {
                        showDialog(
                            resources.getString(R.string.net_connect_error),
                            resources.getString(
                                R.string.reminder
                            ),
                            resources.getString(R.string.confirm_str)
                        )
                        disConnect()
                    }
                }

            }

            // Once audo_path is set, a disconnect is expected because STATE_READY calls
            // disConnect. Otherwise cleanup runs, unless the user is in the cancel confirmation.
            override fun onDisconnect() {
                LogUtil.e("onDisconnect=============================")
                //文本合成成功后断开socket，不走超时处理
                if (!mViewModel.audo_path.isNullOrEmpty()) {
                } else {
                    if (!isShowCancleDialog) {
                        disConnect()
                    }
                }
            }

            override fun <T : Any?> onMessage(message: String, data: T) {
                LogUtil.e("onMessage===================$message")
                // A reply containing cid triggers the synthesis request. targetText is captured at
                // this moment, so later edits mark the result stale. The text goes through
                // ToolsUtils.convertToChineseNumber and is sent with the launch wavId and a fixed
                // speed of 0.7.
                if (message.contains("cid")) {
                    val jsonObject: JSONObject = JSONObject(message)
                    val cid = jsonObject.getString("cid")
                    targetText = mBinding.etContent.text.toString()
                    val body = JSONObject()
                    body.put("token", UserManager.token)
                    body.put("TargetTexts", ToolsUtils.convertToChineseNumber(targetText))
                    body.put("audioOldId", intent.getStringExtra("wavId"))
                    body.put("speed", "0.7")
                    body.put("cid", cid)
                    mViewModel.readText(body.toString(), 1, CreateReadingActivityReadTextCallback)
                }
                // Every message without clientId, including the cid reply, is stored and passed to
                // handlerResult, which reacts only to http or error. Processing is skipped while
                // the cancel confirmation is open.
                if (message.contains("clientId")) {

                } else {
                    request_message = message
                    if (!isShowCancleDialog) {
                        handlerResult()
                    }
                }
            }
        }

    /**
     * 处理socket返回数据
     */
    fun handlerResult() {
        // Both checks are independent substring tests on the raw reply. An http reply stores url
        // as audo_path and downloads it to crTemp.wav without a dialog, which then starts
        // playback.
        if (request_message.contains("http")) {
            UiThreadStatement.runOnUiThread {
                val jsonObject: JSONObject = JSONObject(request_message)
                mViewModel.audo_path = jsonObject.getString("url")
                downFile(
                    mViewModel.audo_path,
                    externalCacheDir.toString() + File.separator,
                    "crTemp.wav",
                    false
                )

            }

        }
        // An error reply shows the failure dialog and tears down the connection and the timer.
        if (request_message.contains("error")) {
            UiThreadStatement.runOnUiThread {
                showDialog(
                    resources.getString(R.string.yphcyc_str1),
                    resources.getString(
                        R.string.reminder
                    ),
                    resources.getString(R.string.confirm_str)
                )
                disConnect()
            }

        }
    }

    //断开连接保持生存时间定时器
    var time: Int = 100

    //取消连接操作
    fun disConnect() {
        // Called after success, failure, cancel and destroy. It dismisses the loading dialog,
        // resets the countdown to 100 so the next run starts at 1%, stops the timer and detaches
        // the listener, ignoring any exception.
        try {
            loadingDialog?.dismiss()
            time = 100
            processTime?.cancel()
            if (null != WebSocketHandler.getDefault()) {
                WebSocketHandler.getDefault().disConnect(socketListener)
            }
        } catch (e: Exception) {
        }

    }

    //创建音频提示框
    var loadingDialog: VioceComposeDialog? = null

    private fun showHandlerRecView() {
        // A new loading dialog is made for each run. Tapping it opens a cancel confirmation and
        // sets isShowCancleDialog, which pauses handlerResult and onDisconnect cleanup while the
        // user decides; the two listener objects handle confirm and keep waiting.
        loadingDialog = VioceComposeDialog(this, VioceComposeDialog.DialogType.LODING)

        loadingDialog!!.setOnClickListener(object : VioceComposeDialog.DialogClickListener {
            override fun onClickListener(vioceComposeDialog: VioceComposeDialog) {
                isShowCancleDialog = true
                VioceComposeDialog(this@CreateReadingActivity, VioceComposeDialog.DialogType.CONFIRM_CANCLE).apply {
                    setOnClickListener(CreateReadingActivityCancelConfirmListener(this@CreateReadingActivity))
                    setCancleClickListener(CreateReadingActivityKeepWaitingListener(this@CreateReadingActivity))
                    show()
                }
            }
        })
        loadingDialog?.show()
        // Starts at 1%; startTime then advances it as the countdown runs.
        loadingDialog?.setProgress(
            "声音合成中",
            1
        )
    }

    /**
     * 显示取消提示框
     */
    var isShowCancleDialog = false


    //下载音频
    private fun downFile(
        urlString: String,
        filePath: String,
        name: String,
        isShowDialog: Boolean
    ) {
        //显示提示框
        if (isShowDialog) {
            showLoading()
        }
        // With isShowDialog true, it shows loading and reports the saved location. With false, as
        // called from handlerResult, it starts playback once the file is written. Playback is
        // given audo_path, the remote URL, not the downloaded file.
        DownloadUtil.get()!!.download(
            urlString, filePath, name, object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File?) {
                    LogUtil.e("onDownloadSuccess================================")
                    runOnUiThread {
                        if (isShowDialog) {
                            hideLoading()
                            showDialog(
                                "音频下载完成，保存位置在" + filePath + "目录下,文件名称《${name}》"
                            )
                        } else {
                            //初始化播放器
                            initMediaPlayer(mViewModel.audo_path)
                            exoPlayer?.play()
                        }
                    }

                }

                override fun onDownloading(progress: Int) {
                }

                // A failed download is handled like a synthesis error: a dialog plus disConnect,
                // both on the UI thread.
                override fun onDownloadFailed(e: Exception?) {
                    runOnUiThread {
                        showDialog(
                            resources.getString(R.string.yphcyc_str1),
                            resources.getString(
                                R.string.reminder
                            ),
                            resources.getString(R.string.confirm_str)
                        )
                        disConnect()
                    }
                    LogUtil.e("onDownloadSuccess================================$e")
                }
            })
    }

    /**
     * 初始化播放器
     */
    private fun initMediaPlayer(audoPath: String?) {
        // An empty path returns before anything is released, leaving the current player as it is;
        // stopRotateAnimation relies on this.
        if (audoPath.isNullOrEmpty()) return
        // Each call releases the previous player, then builds a new one and attaches it to the
        // view.
        exoPlayer?.release()
        exoPlayer = SimpleExoPlayer.Builder(this).build()
        mBinding.playerView.player = exoPlayer
        val mediaItem = MediaItem.fromUri(audoPath)
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()
        exoPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        //已经准备好开播了
                        mBinding.playAudioIm.visibility = View.VISIBLE
                        mBinding.saveBtn.visibility = View.VISIBLE
                        mBinding.createAudioBtn.text =
                            resources.getString(R.string.stop_read_text)
                        // Playable audio means synthesis is done, so the socket and timer are
                        // closed here. audo_path is already set by then, so onDisconnect skips its
                        // own cleanup.
                        disConnect()
                        LogUtil.e("STATE_READY======================")
                    }

                    Player.STATE_ENDED -> {
                        //播放结束了
                        LogUtil.e("STATE_ENDED=====================")
                        stopRotateAnimation()

                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                // A playback failure deletes crTempWav, so the next create click resynthesizes
                // instead of replaying a broken file.
                if (!audoPath.isNullOrEmpty()) {
                    disConnect()
                    crTempWav.delete()
                    showDialog("音频播放失败，请重试", resources.getString(R.string.reminder),
                        resources.getString(R.string.confirm_str))
                }
            }
        })
    }

    //开始倒计时时间
    private fun startTime() {
        // Tick length grows with text length at 3.8 ms per character, so the 99 ticks to reach 99%
        // take about 0.38 s per character. For example, 500 characters gives 1900 ms ticks and
        // about 190 s in total.
        var tickDelayMs = (mBinding.etContent.text.length * 0.38 * 1000 / 100).toLong()
        processTime = lifecycleScope.launch {
            while (true) {
                //计时结束后取消任务
                if (time < 0) {
                    // Cancelling its own job does not leave the loop at once; the loop ends when
                    // the following delay throws cancellation.
                    processTime?.cancel()
                }
                time -= 1
                runOnUiThread {
                    // Progress is 100 minus time after the decrement. It starts at 1, is held at
                    // 99 once time reaches 1 or below, and so never shows 100.
                    if (100 - time >= 99) {
                        loadingDialog?.setProgress("声音合成中", 99)
                    } else {
                        loadingDialog?.setProgress(
                            "声音合成中",
                            100 - time
                        )
                    }
                }
                delay(tickDelayMs)
            }
        }

    }

    override fun onDestroy() {
        // Order: disconnect, delete both temp files, reset the UI, then release the player.
        super.onDestroy()
        //断开web socket连接
        disConnect()
        //删除文件
        crTempWav1.delete()
        crTempWav.delete()
        //生成停止
        stopRotateAnimation()
        exoPlayer?.release()
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // Any request error closes the socket first. A message containing 请充值 opens the VIP dialog
        // instead of the generic failure dialog; msg is expected to be non-null.
        disConnect()
        if (msg!!.contains("请充值")) {
            this.showVipDialog()
            return
        }
        showDialog(
            this@CreateReadingActivity.resources.getString(R.string.yphcyc_str1),
            resources.getString(
                R.string.reminder
            ),
            resources.getString(R.string.confirm_str)
        )
    }

    /**
     * 接受请求处理
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent?
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.e("返回结果========================$requestCode++$resultCode")
        // 1013 is the all-files access settings screen opened by crateAudioMethod. If access is
        // still missing, the same prompt repeats with a different decline action, so it keeps
        // coming back until the user grants access or declines.
        when (requestCode) {
            1013 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        //做文件操作
                        createAudio()
                    } else {
                        showDialog(
                            resources.getString(R.string.permission_tips),
                            resources.getString(R.string.reminder),
                            resources.getString(R.string.go_auth_str),
                            {
                                //请求获取管理所有文件访问权限
                                val intent =
                                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                intent.data = Uri.parse("package:$packageName")
                                startActivityForResult(intent, 1013)
                            },
                            resources.getString(R.string.need_not_str),
                            CreateReadingActivityExitOnAccessDeclinedAgain
                        )
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * 回调处理
     * @param requestCode Int
     * @param permissions Array<String>
     * @param grantResults IntArray
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        LogUtil.e("onRequestPermissionsResult========================$requestCode++$permissions++$grantResults")
        // Results go to PermissionUtils, which calls the same three outcomes as initPermission.
        PermissionUtils.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            object : PermissionUtils.PermissionCallback {
                override fun onAllPermissionsGranted(permissions: Array<String>) {
                    mBinding.permissionDescLl.visibility = View.GONE
                    createAudio()
                }

                override fun onPermissionsDenied(permissions: Array<String>) {
                    mBinding.permissionDescLl.visibility = View.GONE
                    PermissionUtils.openPermissionsDialog(this@CreateReadingActivity)
                }

                override fun onCreatePermissionsDialog() {
                    mBinding.permissionDescLl.visibility = View.VISIBLE
                }
            }
        )
    }

}
