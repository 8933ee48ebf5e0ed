package com.zenleria.voiceclone.ui.activity

import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Handles the save-format choice; the file reference must already be set, since it is
 * force-unwrapped.
 */
internal class CreateReadingActivitySetListenerClosure5x1(
    private val activity: CreateReadingActivity, private val newFile: File,
    private val file: AtomicReference<File?>
) : Function1<@ParameterName(name = "choice") Int, Unit> {
    /**
     * Any choice other than 0 or 1 does nothing.
     */
    override fun invoke(it: Int) {
        // 0 保存为音频，1 保存为视频
        when (it) {
            0 -> activity.saveVioce(newFile, file.get()!!)
            1 -> activity.saveVideo(newFile, file.get()!!)
        }
    }
}
