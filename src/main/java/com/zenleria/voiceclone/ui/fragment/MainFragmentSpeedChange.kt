/*
 * Applies a new speech speed to the cached audio: it stores the speed on the fragment, shows a
 * loading message, and on the IO dispatcher runs an ffmpeg command that rebuilds temp1.wav from
 * temp.wav. The result goes to the fragment's callback.
 */
package com.zenleria.voiceclone.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.garlator.lib_base.ext.showLoading
import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainFragmentSpeedChange(val fragment: MainFragment) :
    (Float) -> Unit {
    override fun invoke(speed: Float) {
        val targetPath =
            fragment.requireContext().externalCacheDir.toString() + File.separator + "temp1.wav"
        val audioPath =
            fragment.requireContext().externalCacheDir.toString() + File.separator + "temp.wav"
        // Stored first because the command reads the speed from the fragment; the stored volume
        // and intonation are reused unchanged, so all three settings stay combined.
        fragment.tempSpeed = speed
        fragment.showLoading("处理中，请稍后。。。")
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            FFmpegCommand.runCmd(
                FFmpegUtils.changeMethod(
                    audioPath,
                    fragment.tempVolume,
                    fragment.tempIntonation,
                    fragment.tempSpeed,
                    fragment.samplingRate,
                    targetPath
                ),
                fragment.callback("语速调整完成", targetPath)
            )

        }
    }
}
