package com.zenleria.voiceclone.ui.fragment

/**
 * A callback that deliberately does nothing.
 */
object MainFragmentSocketListenerOnMessageClosure1x1:Function0<Unit> {
    override fun invoke() {

    }
}
