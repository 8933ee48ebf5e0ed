package com.zenleria.voiceclone.ui.fragment

import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Chooses an export format: 0 saves audio, 1 saves video, and any other value does nothing.
 */
class MainFragmentSaveFormatAction(
    val fragment: MainFragment,
    val file: AtomicReference<File?>
) : (Int) -> Unit {
    override fun invoke(choice: Int) {
        when (choice) {
            0 -> {
                // The file is read when the choice is made, so it reflects the latest value set.
                fragment.saveVioce(file.get()!!)
            }
            1 -> {

                fragment.saveVideo(file.get()!!)
            }
        }
    }
}
