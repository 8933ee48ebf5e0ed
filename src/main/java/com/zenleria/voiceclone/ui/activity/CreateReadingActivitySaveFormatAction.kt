package com.zenleria.voiceclone.ui.activity

import java.io.File

/**
 * Handles the save-format choice for the given file.
 */
internal class CreateReadingActivitySaveFormatAction(
    private val activity: CreateReadingActivity, private val newFile: File,
    private val file: File
) : (Int) -> Unit {
    /**
     * Any choice other than 0 or 1 does nothing.
     */
    override fun invoke(choice: Int) {
        // 0 保存为音频，1 保存为视频
        when (choice) {
            // Choice 0 saves as audio.
            0 -> activity.saveVioce(newFile, file)
            // Choice 1 saves as video. Both choices receive the same pair of files.
            1 -> activity.saveVideo(newFile, file)
        }
    }
}
