/*
 * Transcodes the audio file to targetPath via FFmpeg, then fires callback("2"), which starts
 * mixing with the video.
 */
package com.zenleria.voiceclone.ui.fragment

import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils

fun runTransformAudio(
    audioFilePath: String,
    targetPath: String,
    fragment: MineFragment
) {
    val transformAudioCmd = FFmpegUtils.transformAudio(audioFilePath, targetPath)
    FFmpegCommand.runCmd(transformAudioCmd, fragment.callback("2"))
}
