package com.zenleria.voiceclone.ui.fragment

import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils
import kotlin.jvm.internal.Ref

fun runMixAudioVideo(
    video: String,
    audio: String,
    targetPath: Ref.ObjectRef<String>,
    fragment: MineFragment
) {
    val mixAudioVideoCmd = FFmpegUtils.mixAudioVideo(video, audio, targetPath.element)
    FFmpegCommand.runCmd(mixAudioVideoCmd, fragment.callback("音视频合成完成"))
}
