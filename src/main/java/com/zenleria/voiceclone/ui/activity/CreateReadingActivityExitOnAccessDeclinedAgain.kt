package com.zenleria.voiceclone.ui.activity

import kotlin.system.exitProcess

/**
 * Invoking this callback ends the process with exit status 0.
 */
internal object CreateReadingActivityExitOnAccessDeclinedAgain : () -> Unit {
    override fun invoke() {
        exitProcess(0)
    }
}
