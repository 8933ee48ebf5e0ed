/*
 * Reacts to an intonation change by showing a loading message and storing the new value. It then
 * re-runs an FFmpeg conversion of the source audio into the target path on the activity's
 * lifecycle scope.
 */
package com.zenleria.voiceclone.ui.activity

import androidx.lifecycle.lifecycleScope
import com.garlator.lib_base.ext.showLoading
import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils
import kotlinx.coroutines.launch

internal class CreateReadingActivityIntonationChange(private val activity: CreateReadingActivity) : (Float) -> Unit {
    override fun invoke(intonation: Float) {
        activity.showLoading("处理中，请稍后。。。")
        // Stored before the launch so the command reads it alongside the current volume and speed.
        activity.tempIntonation = intonation
        activity.lifecycleScope.launch {
            FFmpegCommand.runCmd(FFmpegUtils.changeMethod(activity.mAudioPath, activity.tempVolume, activity.tempIntonation, activity.tempSpeed,activity.samplingRate,activity.targetPath),activity.callback())
        }
    }
}
