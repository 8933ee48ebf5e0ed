/*
 * Handles the lifecycle of an FFmpeg command. Start and progress are only logged, while cancel and
 * error also hide the loading indicator. On completion, msg picks a follow-up step that runs in a
 * GlobalScope coroutine using fixed file paths under external storage.
 */
package com.zenleria.voiceclone.ui.fragment

import android.os.Environment
import android.util.Log

import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.utils.LogUtil
import com.coder.ffmpeg.call.CommonCallBack

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MineFragmentCallback( val msg: String, val fragment: MineFragment) : CommonCallBack() {
    override fun onStart() {
        Log.d("FFmpegCmd", "onStart")
        LogUtil.e("onStart==========================")
    }

    override fun onComplete() {
        LogUtil.e("onComplete============================")
        // msg "1" hands 111.mp3 and target.aac to onComplete1. Values other than "1" and "2" do
        // nothing further.
        if (msg == "1") {
            val audio = Environment.getExternalStorageDirectory().path + "/111.mp3"
            val target = Environment.getExternalStorageDirectory().path + "/target.aac"
            GlobalScope.launch {
                onComplete1(audio, target, fragment)
            }
        }
        // msg "2" passes 222.mp4, 111.mp3 and target.mp4, in that order, to onComplete2.
        if (msg == "2") {
            val target = Environment.getExternalStorageDirectory().path + "/target.mp4"
            val video = Environment.getExternalStorageDirectory().path + "/222.mp4"
            val audio = Environment.getExternalStorageDirectory().path +"/111.mp3"
            GlobalScope.launch {
                onComplete2(video, audio, target, fragment)
            }
        }

    }

    override fun onCancel() {
        hideLoading()
        LogUtil.e("onCancel===============")

    }

    /**
     * progress and pts are ignored; only a marker line is logged.
     */
    override fun onProgress(progress: Int, pts: Long) {
        LogUtil.e("onProgress===========================")
    }

    override fun onError(errorCode: Int, errorMsg: String?) {
        hideLoading()
        LogUtil.e("onError=============================")
    }
}
