package com.zenleria.voiceclone.ui.fragment

import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils
import kotlin.jvm.internal.Ref

fun runTransformAudio(
    audioFilePath: String,
    targetPath: Ref.ObjectRef<String>,
    fragment: MineFragment
) {
    val transformAudioCmd = FFmpegUtils.transformAudio(audioFilePath, targetPath.element)
    FFmpegCommand.runCmd(transformAudioCmd, fragment.callback("2"))
}
