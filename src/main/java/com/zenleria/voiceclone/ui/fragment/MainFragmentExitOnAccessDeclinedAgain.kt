/*
 * Terminates the entire process with exit status 0 as soon as invoked.
 */
package com.zenleria.voiceclone.ui.fragment

import kotlin.system.exitProcess

object MainFragmentExitOnAccessDeclinedAgain : () -> Unit {
    override fun invoke() {
        exitProcess(0)
    }
}
