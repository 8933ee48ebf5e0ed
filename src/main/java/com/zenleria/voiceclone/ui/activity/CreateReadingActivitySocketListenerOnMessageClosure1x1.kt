package com.zenleria.voiceclone.ui.activity

/**
 * No-op callback; invoking it has no effect.
 */
internal object CreateReadingActivitySocketListenerOnMessageClosure1x1 : () -> Unit {
    override fun invoke() {
    }
}
