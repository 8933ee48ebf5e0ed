/*
 * Drives the voice-cloning flow from recording to result: login and permission checks, a counted
 * recording with a pulsing animation, trimming the WAV with FFmpeg, Base64-encoding it and
 * uploading it through a WebSocket handshake. Control passes from startRec to stopRec, then to the
 * FFmpeg callback, submitData, createConnect and the socket listener, and ends in handlerResult or
 * an error dialog. Shared mutable fields tie these steps together: seconds, filePath, base64Str,
 * request_message and isShowCancleDialog. disConnect is the common teardown, and every failure
 * path calls it.
 */
package com.zenleria.voiceclone.ui.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.lifecycleScope
import androidx.test.internal.runner.junit4.statement.UiThreadStatement
import com.garlator.lib_base.data.local.IpManager
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.ext.showDialog
import com.garlator.lib_base.utils.LogUtil
import com.garlator.wanandroid.ext.showVipDialog
import com.coder.ffmpeg.call.CommonCallBack
import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils
import com.socketlib.websocket.SimpleListener
import com.socketlib.websocket.SocketListener
import com.socketlib.websocket.WebSocketHandler
import com.socketlib.websocket.WebSocketManager
import com.socketlib.websocket.WebSocketSetting
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.App
import com.zenleria.voiceclone.base.BaseFragment
import com.zenleria.voiceclone.base.Common
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.databinding.FragmentRecordBinding
import com.zenleria.voiceclone.http.RetrofitManager
import com.zenleria.voiceclone.ui.activity.CloneCompleteActivity
import com.zenleria.voiceclone.ui.activity.LoginActivity
import com.zenleria.voiceclone.ui.dialog.VioceComposeDialog
import com.zenleria.voiceclone.ui.fragment.model.RecordViewModel
import com.zenleria.voiceclone.utils.AudioRecorder
import com.zenleria.voiceclone.utils.PermissionUtils
import com.zenleria.voiceclone.utils.Utils
import com.zenleria.voiceclone.utils.setOnceClickListener
import java.io.File
import java.io.IOException
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 录制
 */
class RecordFragment : BaseFragment<RecordViewModel, FragmentRecordBinding>(R.layout.fragment_record) {
    val audioRecord = AudioRecorder.getInstance()

    var START_TIME = 0
        private set
    val END_TIME = 9000

    private var seconds = 0
    private var timerT: Job? = null
    private var processTime: Job? = null
    /**
     * Countdown behind the simulated progress bar: startTime decrements it and shows 100 - time,
     * and disConnect puts it back to 100 so the next run starts near 1%.
     */
    private var time = 100
    /**
     * The progress dialog created in stopRec. It stays null until the first recording ends, so
     * every access uses a safe call.
     */
    var loading_dialog: VioceComposeDialog? = null

    /**
     * Set to 1, 2 or 3 by the three mode toggles; the toggle most recently checked decides the
     * value.
     */
    var modeType = 1

    /**
     * Holds the FFmpeg input path (FinalAudio.wav) until the cut finishes, then the trimmed
     * Audio.wav that submitData encodes.
     */
    var filePath: String = ""           //录音文件

    /**
     * Filled by submitData and sent as "austr" when the server asks for the audio with a cid
     * message. An empty string means encoding failed.
     */
    var base64Str: String = ""

    /**
     * Counts socket reconnect attempts within one session; createConnect resets it.
     */
    var reconnect_num = 0

    /**
     * Latest socket message without a cid, treated as the clone result. It is kept even while the
     * cancel dialog is open so it can still be handled afterwards.
     */
    var request_message: String = ""

    /**
     * True while the confirm-cancel dialog is showing. While set, it suppresses disconnect-on-drop
     * and result handling so that the user's choice decides what happens next.
     */
    var isShowCancleDialog = false

    var exArr = Common.exampleArr

    override fun initView() {
        // The flag is cleared again in onStop, so the screen stays awake only while this fragment
        // is visible.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setListener()
    }

    /**
     * A message containing the recharge prompt opens the VIP dialog; anything else, including the
     * empty string passed after HTTP failures, shows the generic failure dialog. The connection is
     * torn down first in both cases.
     */
    override fun requestError(msg: String?) {
        disConnect()
        when {
            msg!!.contains("请充值") -> {
                showVipDialog()
            }

            else -> {
                showDialog(
                    resources.getString(R.string.not_voice_str),
                    resources.getString(R.string.reminder),
                    resources.getString(R.string.confirm_str)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // nextInt(1, size + 1) - 1 yields an index from 0 to size - 1; with five examples, nextInt
        // returns 1..5 and the index is 0..4.
        mBinding.msgBodyTv.text = exArr[Random.nextInt(1, exArr.size + 1) - 1]
    }


    /**
     * 事件监听
     */
    private fun setListener() {
        mBinding.mode1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                modeType = 1
            }
        }

        mBinding.mode2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                modeType = 2
            }
        }

        mBinding.mode3.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                modeType = 3
            }
        }

        // Not logged in: the login screen opens and nothing is recorded. On Android 11 and later,
        // all-files access must be granted before the normal permission request runs. Otherwise a
        // dialog offers the system settings page under request code 1013, which onActivityResult
        // checks again.
        mBinding.startRecBtn.setOnceClickListener {
            if (!UserManager.isLogin()) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@setOnceClickListener
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    requestPermission()
                } else {
                    showDialog(
                        resources.getString(R.string.permission_tips),
                        resources.getString(R.string.reminder),
                        resources.getString(R.string.go_auth_str),
                        {
                            val intent = Intent(
                                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                Uri.parse("package:${requireActivity().packageName}")
                            )
                            startActivityForResult(intent, 1013)
                        },
                        resources.getString(R.string.need_not_str),
                        {}
                    )
                }
            } else {
                requestPermission()
            }
        }

        mBinding.stopRecBtn.setOnceClickListener {
            stopRec()
        }

        mBinding.changeExampleBtn.setOnceClickListener {
            mBinding.msgBodyTv.text = exArr[Random.nextInt(1, exArr.size + 1) - 1]
        }
    }

    /**
     * 开启权限请求
     */
    private fun requestPermission() {
        // On Android 13 and later only microphone access is requested; older versions also ask for
        // external storage read and write. Both callbacks start recording once everything is
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//安卓13
            PermissionUtils.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.RECORD_AUDIO
                ),
                object : PermissionUtils.PermissionCallback {
                    override fun onAllPermissionsGranted(permissions: Array<String>) {
                        mBinding.permissionDescLl.visibility = View.GONE
                        startRec()
                    }

                    override fun onPermissionsDenied(permissions: Array<String>) {
                        mBinding.permissionDescLl.visibility = View.GONE
                        PermissionUtils.openPermissionsDialog(requireActivity())
                    }

                    // Shows the in-layout explanation panel while the permission prompt is up; the
                    // grant and deny callbacks hide it again.
                    override fun onCreatePermissionsDialog() {
                        mBinding.permissionDescLl.visibility = View.VISIBLE
                        LogUtil.e("onCreatePermissionsDialog============================")
                    }
                })
        } else {
            PermissionUtils.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                object : PermissionUtils.PermissionCallback {
                    override fun onAllPermissionsGranted(permissions: Array<String>) {
                        mBinding.permissionDescLl.visibility = View.GONE
                        startRec()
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
    }

    /**
     * Switches the UI to the recording state, starts a once-per-second counter and then starts the
     * recorder.
     */
    private fun startRec() {
        setAnim(true)
        mBinding.tvTips.text = resources.getString(R.string.start_read_str)
        mBinding.tvTitle.text = resources.getString(R.string.lzz_str)
        mBinding.stopRecBtn.visibility = View.VISIBLE
        mBinding.startRecBtn.visibility = View.GONE

        // Ticks every second on the lifecycle scope and updates the counter on the UI thread. When
        // it reaches 30 it calls stopRec, which caps a recording at about 30 seconds.
        timerT = lifecycleScope.launch {
            while (true) {
                seconds++
                // 在主线程中更新UI
                requireActivity().runOnUiThread {
                    if (seconds == 30) {    //结束录制
                        stopRec()
                    }
                    mBinding.tvTime.text = "$seconds"
                }
                delay(1000)
            }
        }

        audioRecord.startRecord()
    }

    /**
     * The loading dialog and progress job start before the length check, so the short-recording
     * branch depends on disConnect to dismiss them again.
     */
    private fun stopRec() {
        showHandlerRecView()
        startTime()

        audioRecord.stopRecord()
        setAnim(false)
        mBinding.tvTips.text = resources.getString(R.string.start_rec_str)
        mBinding.tvTitle.text = resources.getString(R.string.rec_voice)
        mBinding.stopRecBtn.visibility = View.GONE
        mBinding.startRecBtn.visibility = View.VISIBLE
        // Recordings of 5 seconds or less are rejected: the counter resets, the file is deleted
        // and the user is asked to record again.
        if (seconds <= 5) {
            seconds = 0
            showDialog(
                resources.getString(R.string.rec_tips),
                resources.getString(R.string.not_match),
                resources.getString(R.string.again_rec)
            )
            disConnect()
            audioRecord.deleteFile(true)     //如果时间太短需要删除文件重新录制
            timerT?.cancel()
            timerT = null
        } else {
            lifecycleScope.launch {
                // Waits 150 ms before FinalAudio.wav is size-logged and handed to FFmpeg.
                Thread.sleep(150L)
                filePath = "${App.mContext.externalCacheDir}/FinalAudio.wav"
                //根据时间裁剪音频文件
                val outFile = "${App.mContext.externalCacheDir}/Audio.wav"
                LogUtil.e("原文件大小================${File(filePath).length()}")
                // Keeps at most 10 seconds, and one second less than the count for shorter takes.
                // For example, 8 counted seconds gives a 7-second cut and 25 gives 10. Because
                // this branch needs more than 5 seconds, the cut is always between 5 and 10
                // seconds.
                val duration = if (seconds <= 10) seconds - 1 else 10
                // Cuts from offset 0 into Audio.wav; the callback continues the flow when FFmpeg
                // finishes or fails.
                FFmpegCommand.runCmd(
                    FFmpegUtils.cutAudio(filePath, 0, duration, outFile),
                    callback()
                )
            }
        }
    }

    /**
     * Runs after a successful cut and resets the counter for the next take.
     */
    private fun submitData() {      //将录音文件编码成Base64字符串 成功后建立连接
        seconds = 0
        var numb = 0
        var isSuc = false
        // numb is incremented before the check, so encoding is tried up to 11 times: the attempt
        // with numb = 11 fails the numb <= 10 test and ends the loop.
        do {
            numb++
            base64Str = try {
                Utils.encodeAudioFileToBase64(filePath)
            } catch (e: Exception) {
                ""
            }

            isSuc = base64Str.isNotEmpty()
        } while (!isSuc && numb <= 10)

        // An empty result shows the file-error dialog and tears down; otherwise the socket session
        // opens. The timer is stopped in both cases.
        requireActivity().runOnUiThread {
            if (base64Str.isEmpty()) {
                showDialog(
                    resources.getString(R.string.file_error),
                    resources.getString(R.string.reminder),
                    resources.getString(R.string.again_rec)
                )
                disConnect()
                timerT?.cancel()
                timerT = null
            } else {
                timerT?.cancel()
                timerT = null
                createConnect()
            }
        }
    }

    /**
     * FFmpeg callbacks for the cut. onComplete points filePath at the trimmed output and moves on
     * to submitData. onError resets state the same way a rejected short recording does.
     */
    private fun callback() = object : CommonCallBack() {
        override fun onStart() {
            LogUtil.e("onStart==========================")
        }

        override fun onComplete() {
            LogUtil.e("onComplete============================")
            filePath = "${App.mContext.externalCacheDir}/Audio.wav"
            submitData()
        }

        override fun onCancel() {
            hideLoading()
            LogUtil.e("onCancel===============")
        }

        override fun onProgress(progress: Int, pts: Long) {
            LogUtil.e("onProgress===========================")
        }

        override fun onError(errorCode: Int, errorMsg: String?) {
            showDialog(
                resources.getString(R.string.file_error),
                resources.getString(R.string.reminder),
                resources.getString(R.string.again_rec)
            )
            disConnect()
            seconds = 0
            timerT?.cancel()
            timerT = null
            LogUtil.e("onError=============================")
        }
    }

    /**
     * Opens a fresh socket session. It clears the last result and the retry count, then builds a
     * token-based address with a 30 s connect timeout, a 30 heartbeat interval and reconnect
     * frequency 60, and no automatic reconnect on network change. Any exception ends the attempt
     * without a dialog.
     */
    private fun createConnect() {
        request_message = ""
        reconnect_num = 0
        try {
            val socketSetting = WebSocketSetting()
            socketSetting.connectUrl = IpManager.getSocketAddress(UserManager.token)
            LogUtil.e("地址=========================${socketSetting.connectUrl}")
            //设置连接超时时间
            socketSetting.connectTimeout = 30 * 1000
            //设置心跳间隔时间
            socketSetting.connectionLostTimeout = 30
            //设置断开后的重连次数
            socketSetting.setReconnectFrequency(60)
            //网络状态恢复时是否立即自动重连
            socketSetting.isReconnectWithNetworkChanged = false

            val manager: WebSocketManager =
                WebSocketHandler.init(socketSetting)

            manager.setToken(UserManager.token)
            manager.reconnect(socketSetting)
            WebSocketHandler.getDefault().addListener(socketListener)
        } catch (e: Exception) {

        }
    }

    private val socketListener: SocketListener = object : SimpleListener() {
        // The first frame sends the token with type "1". The server is expected to answer with a
        // message containing cid, which onMessage handles.
        override fun onConnected() {
            val json = JSONObject()
            json.put("token", UserManager.token)
            json.put("type", "1")

            WebSocketHandler.getDefault().send(json.toString())
        }

        override fun onConnectFailed(e: Throwable) {
            LogUtil.e("onConnectFailed==========================")

            // The connection is retried 3 times in this listener before the error dialog shows.
            // createConnect resets reconnect_num, so each session gets its own retries.
            if (reconnect_num < 3) {
                WebSocketHandler.getDefault().reconnect()
                reconnect_num++
            } else {
                UiThreadStatement.runOnUiThread {
                    showDialog(
                        resources.getString(R.string.net_connect_error),
                        resources.getString(R.string.reminder),
                        resources.getString(R.string.confirm_str)
                    )
                    disConnect()
                }
            }
        }

        // A dropped connection tears down at once, unless the cancel dialog is open; then the
        // confirm or cancel choice decides.
        override fun onDisconnect() {
            LogUtil.e("onDisconnect=============================")

            if (!isShowCancleDialog)
                disConnect()
        }

        override fun <T> onMessage(message: String, data: T) {
            LogUtil.e("onMessage=======" + WebSocketHandler.getDefault().getIndex() + "============" + message)

            // A cid message is the server asking for the audio. The reply JSON pairs the cid with
            // the Base64 audio and the example text that was read aloud, and is then sent by HTTP
            // rather than over the socket.
            if (message.contains("cid")) {
                val cid = JSONObject(message).getString("cid")
                val json = JSONObject()
                json.put("token", UserManager.token)
                json.put("cid", cid)
                json.put("austr", base64Str)
                json.put("AuTexts", mBinding.msgBodyTv.text.toString())

                audioRecord.deleteFile(false)

                // OkHttp's execute blocks, so the upload runs on a plain thread. The JSON is
                // encrypted into the "data" form field with flag "1" and posted to audios/create.
                // A non-200 status or an IOException goes back to the UI thread as
                // requestError("").
                Thread {
                    val client = OkHttpClient()
                    val formBody: RequestBody = FormBody.Builder()
                        .add("data", "${RetrofitManager.encReqBody(json.toString())}")
                        .add("flag", "1")
                        .build()
                    val request: Request = Request.Builder()
                        .post(formBody)
                        .url(IpManager.getDefaultIP() + "audios/create")
                        .build()

                    val call: Call = client.newCall(request)

                    try {
                        val res = call.execute()
                        LogUtil.e("返回参数============================${res.body!!.string()}")

                        if (res.code != 200) {
                            requireActivity().runOnUiThread {
                                requestError("")
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        requireActivity().runOnUiThread {
                            requestError("")
                        }
                    }
                }.start()
            }

            // Any message without cid is stored as the result and handled at once, unless the
            // cancel dialog is showing.
            if (!message.contains("cid")) {
                request_message = message

                if (!isShowCancleDialog)
                    handlerResult()
            }
        }
    }

    /**
     * Result dispatch by substring. A message containing "http" is parsed for wavid and url, opens
     * CloneCompleteActivity and disconnects. A message containing "error" shows the
     * synthesis-failure dialog. The two checks are independent, so a message with both runs both
     * branches.
     */
    fun handlerResult() {
        if (request_message.contains("http")) {
            val wavId = JSONObject(request_message).getString("wavid")
            val url = JSONObject(request_message).getString("url")

            CloneCompleteActivity.launch(requireContext(), wavId, url)
            disConnect()
        }

        if (request_message.contains("error")) {
            UiThreadStatement.runOnUiThread {
                showDialog(
                    resources.getString(R.string.yphcyc_str),
                    resources.getString(R.string.reminder),
                    resources.getString(R.string.confirm_str)
                )
                disConnect()
            }
        }
    }

    /**
     * Shared teardown used by every error path, by cancel and by onDestroy. It dismisses the
     * loading dialog, resets and stops the progress countdown, removes the listener while
     * disconnecting, and deletes the recording.
     */
    fun disConnect() {
        loading_dialog?.dismiss()
        time = 100
        processTime?.cancel()

        WebSocketHandler.getDefault()?.disConnect(socketListener)
        audioRecord.deleteFile(true)
    }

    /**
     * Simulated progress every 180 ms. The first tick gives time 99 and progress 1, and after 99
     * ticks (about 17.8 s) the value reaches 99 and stays there until a result or disConnect.
     */
    private fun startTime() {
        processTime = lifecycleScope.launch {
            while (true) {
                if (time < 0) {
                    processTime?.cancel()
                }
                time--
                // 在主线程中更新UI
                requireActivity().runOnUiThread {
                    // Caps the displayed value at 99, so 100% is never shown from this countdown.
                    if ((100 - time) >= 99) {
                        loading_dialog?.setProgress(99)
                    } else {
                        loading_dialog?.setProgress(100 - time)
                    }
                }
                delay(180)
            }
        }
    }


    /**
     * 设置动画
     */
    private fun setAnim(setStart: Boolean) {
        // The scale runs from 0.8 to 1.0 around the view's center over 800 ms, repeating forever
        // in reverse mode, which gives a continuous pulse until clearAnimation is called.
        if (setStart) {
            mBinding.recdingIv.visibility = View.VISIBLE

            //圆圈动画
            val scaleAnimation = ScaleAnimation(
                .8f, 1.0f,
                .8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, .5f
            )
            //setDuration：设置动画执行的时间（毫秒）
            scaleAnimation.setDuration(800)
            //repeatCount:重复次数
            scaleAnimation.repeatCount = ScaleAnimation.INFINITE
            //repeatMode:重复模式
            scaleAnimation.repeatMode = ScaleAnimation.REVERSE
            mBinding.icReading2.startAnimation(scaleAnimation)
        } else {
            mBinding.recdingIv.visibility = View.GONE
            mBinding.icReading2.clearAnimation()
        }
    }

    /**
     * 处理中展示Dialog
     */
    private fun showHandlerRecView() {
        // Tapping the loading dialog opens a confirm-cancel dialog. Confirm tears everything down.
        // Cancel resumes waiting and processes any result that arrived while the dialog was open.
        loading_dialog = VioceComposeDialog(requireContext(),
            VioceComposeDialog.DialogType.LODING).apply {
            setOnClickListener(object : VioceComposeDialog.DialogClickListener {
                override fun onClickListener(vioceComposeDialog: VioceComposeDialog) {
                    isShowCancleDialog = true

                    // Built only while the fragment is attached to an activity; when detached, the
                    // dialog is null and the safe calls below do nothing.
                    val dialog = this@RecordFragment.activity?.let {
                        VioceComposeDialog(
                            it,
                            VioceComposeDialog.DialogType.CONFIRM_CANCLE
                        )
                    }

                    dialog?.setOnClickListener(object : VioceComposeDialog.DialogClickListener {
                        override fun onClickListener(vioceComposeDialog: VioceComposeDialog) {
                            isShowCancleDialog = false
                            disConnect()
                        }
                    })
                    dialog?.setCancleClickListener(object : VioceComposeDialog.DialogCancleClickListener {
                        override fun onCancleClickListener(vioceComposeDialog: VioceComposeDialog) {
                            isShowCancleDialog = false
                            // 处理等待期间收到的结果
                            if (request_message.isNotEmpty()) {
                                handlerResult()
                            }
                        }
                    })
                    dialog?.show()
                }
            })
        }
        loading_dialog?.show()
        loading_dialog?.setProgress(1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.e("返回结果========================$requestCode" + "++$resultCode")
        // Runs after returning from the all-files settings page. If access was granted, the
        // permission request continues; otherwise the same prompt appears again, so the user can
        // loop until granted or declined.
        if (requestCode == 1013) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    requestPermission()
                } else {
                    showDialog(
                        resources.getString(R.string.permission_tips),
                        resources.getString(R.string.reminder),
                        resources.getString(R.string.go_auth_str),
                        {
                            val intent = Intent(
                                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                Uri.parse("package:${requireActivity().packageName}")
                            )
                            startActivityForResult(intent, 1013)
                        },
                        resources.getString(R.string.need_not_str),
                        {}
                    )
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only toggles the explanation panel and the denial dialog; this callback does not call
        // startRec itself.
        PermissionUtils.onRequestPermissionsResult(
            requestCode, permissions,
            grantResults,
            object : PermissionUtils.PermissionCallback {
                override fun onAllPermissionsGranted(permissions: Array<String>) {
                    mBinding.permissionDescLl.visibility = View.GONE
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

    override fun onStop() {
        // Leaving the screen resets the UI to idle, stops the counter and the recorder, and
        // deletes the file. Exceptions, for example from a detached view, are ignored so that
        // super.onStop still runs. The socket session is left open here and is closed in
        // onDestroy.
        try {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            setAnim(false)
            mBinding.tvTips.text = resources.getString(R.string.start_rec_str)
            mBinding.tvTitle.text = resources.getString(R.string.rec_voice)
            mBinding.stopRecBtn.visibility = View.GONE
            mBinding.startRecBtn.visibility = View.VISIBLE

            timerT?.cancel()
            seconds = 0
            audioRecord.stopRecord()
            audioRecord.deleteFile(true)
        } catch (e: Exception) {
        }

        super.onStop()
        LogUtil.e("RecordFragment=========================onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer and the pulse, then runs the shared teardown so no dialog, progress job
        // or socket listener outlives the fragment.
        timerT?.cancel()
        mBinding.icReading2.clearAnimation()
        disConnect()
    }

    companion object {

        fun newInstance() = RecordFragment()
    }
}
