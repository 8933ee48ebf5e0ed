/*
 * Ends the whole process with exit status 0 when invoked.
 */
package com.zenleria.voiceclone.ui.activity

import kotlin.system.exitProcess

internal object CreateReadingActivityExitOnAccessDeclined : () -> Unit {
    override fun invoke() {
        exitProcess(0)
    }
}
