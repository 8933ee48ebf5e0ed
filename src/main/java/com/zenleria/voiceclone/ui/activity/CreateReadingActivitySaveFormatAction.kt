package com.zenleria.voiceclone.ui.activity

import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Handles the save-format choice; the file reference must already be set, since it is
 * force-unwrapped.
 */
internal class CreateReadingActivitySaveFormatAction(
    private val activity: CreateReadingActivity, private val newFile: File,
    private val file: AtomicReference<File?>
) : (Int) -> Unit {
    /**
     * Any choice other than 0 or 1 does nothing.
     */
    override fun invoke(choice: Int) {
        // 0 保存为音频，1 保存为视频
        when (choice) {
            0 -> activity.saveVioce(newFile, file.get()!!)
            1 -> activity.saveVideo(newFile, file.get()!!)
        }
    }
}
