/*
 * Applies a new intonation to the cached audio: it stores the value on the fragment, shows a
 * loading message, then runs an ffmpeg command built from the fragment's current volume,
 * intonation, speed and sampling rate. The fragment's callback receives the completion message and
 * the output path.
 */
package com.zenleria.voiceclone.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.garlator.lib_base.ext.showLoading
import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainFragmentIntonationChange(val fragment: MainFragment) : (Float) -> Unit {
    override fun invoke(intonation: Float) {
        // Output always goes to temp1.wav while temp.wav is only read, so each adjustment is
        // rebuilt from the same input instead of stacking on earlier results.
        val targetPath = fragment.requireContext().externalCacheDir.toString()+ File.separator +"temp1.wav"
        val audioPath = fragment.requireContext().externalCacheDir.toString()+ File.separator +"temp.wav"
        // Must be stored before the launch, because the command reads the intonation from the
        // fragment, not from the parameter.
        fragment.tempIntonation = intonation
        fragment.showLoading("处理中，请稍后。。。")
        // The command blocks while ffmpeg runs, so it runs on the IO dispatcher inside
        // lifecycleScope, whose launch is cancelled when the fragment's lifecycle ends.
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
                fragment.callback("语调调整完成",targetPath)
            )

        }
    }
}
