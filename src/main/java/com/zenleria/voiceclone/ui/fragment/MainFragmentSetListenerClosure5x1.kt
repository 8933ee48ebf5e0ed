package com.zenleria.voiceclone.ui.fragment

import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Chooses an export format: 0 saves audio, 1 saves video, and any other value does nothing.
 */
class MainFragmentSetListenerClosure5x1(
    val fragment: MainFragment,
    val file: AtomicReference<File?>
) : Function1<Int, Unit> {
    override fun invoke(i: Int) {
        when (i) {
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
