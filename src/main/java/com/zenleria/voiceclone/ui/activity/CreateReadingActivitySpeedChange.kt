/*
 * Reacts to a speed change by storing the new value and showing a loading message. It then re-runs
 * an FFmpeg conversion of the source audio into the target path on the activity's lifecycle scope.
 */
package com.zenleria.voiceclone.ui.activity

import androidx.lifecycle.lifecycleScope
import com.garlator.lib_base.ext.showLoading
import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils
import kotlinx.coroutines.launch

internal class CreateReadingActivitySpeedChange(private val activity: CreateReadingActivity): (Float) -> Unit {
    override fun invoke(speed: Float) {
        activity.tempSpeed = speed
        activity.showLoading("处理中，请稍后。。。")
        activity.lifecycleScope.launch {
            // The current volume and intonation are reused, so earlier adjustments carry over.
            FFmpegCommand.runCmd(FFmpegUtils.changeMethod(activity.mAudioPath, activity.tempVolume, activity.tempIntonation, activity.tempSpeed,activity.samplingRate,activity.targetPath),activity.callback())
        }
    }
}
