/*
 * Maps a format choice to a save call on the file: 0 calls saveVioce, 1 calls saveVideo, and any
 * other value does nothing.
 */
package com.zenleria.voiceclone.ui.fragment

import java.io.File

class MainFragmentSaveFormatAction(
    val fragment: MainFragment,
    val file: File
) : (Int) -> Unit {
    override fun invoke(choice: Int) {
        when (choice) {
            0 -> {
                fragment.saveVioce(file)
            }
            1 -> {

                fragment.saveVideo(file)
            }
        }
    }
}
