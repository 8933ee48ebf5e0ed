/*
 * A no-op callback: invoking it changes no state.
 */
package com.zenleria.voiceclone.ui.activity

internal object CreateReadingActivityReadTextCallback : () -> Unit {
    override fun invoke() {
    }
}
