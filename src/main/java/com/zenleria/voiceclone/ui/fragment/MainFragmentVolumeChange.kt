/*
 * Applies a new volume to the cached audio: it shows loading, stores the volume, then rebuilds
 * temp1.wav from temp.wav with ffmpeg on the IO dispatcher, reporting through the fragment's
 * callback.
 */
package com.zenleria.voiceclone.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.garlator.lib_base.ext.showLoading
import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainFragmentVolumeChange(val fragment :MainFragment) : (Float) -> Unit {
    override fun invoke(volume: Float) {
        val targetPath = fragment.requireContext().externalCacheDir.toString()+ File.separator +"temp1.wav"
        val audioPath = fragment.requireContext().externalCacheDir.toString()+ File.separator +"temp.wav"
        fragment.showLoading("处理中，请稍后。。。")
        fragment.tempVolume = volume
        // tempVolume is already set when this coroutine starts, so the command combines the new
        // volume with the earlier intonation, speed and sampling rate, never the previous volume.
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
                fragment.callback("音频降音完成",targetPath)
            )

        }
    }

}
