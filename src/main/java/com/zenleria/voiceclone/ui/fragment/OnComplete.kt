/*
 * Two top-level helpers, each passing FFmpegCommand.runCmd a command built by FFmpegUtils,
 * together with a MineFragmentCallback for the given fragment, tagged "2" by onComplete1 and "3"
 * by onComplete2.
 */
package com.zenleria.voiceclone.ui.fragment

import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils

/**
 * 第一步完成后：把 audio 转码成 target，完成后进入第二步
 */
fun onComplete1(audio: String, target: String, fragment: MineFragment) {
    FFmpegCommand.runCmd(FFmpegUtils.transformAudio(audio, target), MineFragmentCallback("2", fragment))
}

/**
 * 第二步完成后：把 video 和 audio 合成为 target
 */
fun onComplete2(video: String, audio: String, target: String, fragment: MineFragment) {
    FFmpegCommand.runCmd(FFmpegUtils.mixAudioVideo(video, audio, target), MineFragmentCallback("3", fragment))
}
