/*
 * Mixes video and audio into targetPath via FFmpeg, then fires the fragment's completion-message
 * callback, which shares the result.
 */
package com.zenleria.voiceclone.ui.fragment

import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils

fun runMixAudioVideo(
    video: String,
    audio: String,
    targetPath: String,
    fragment: MineFragment
) {
    val mixAudioVideoCmd = FFmpegUtils.mixAudioVideo(video, audio, targetPath)
    FFmpegCommand.runCmd(mixAudioVideoCmd, fragment.callback("音视频合成完成"))
}
