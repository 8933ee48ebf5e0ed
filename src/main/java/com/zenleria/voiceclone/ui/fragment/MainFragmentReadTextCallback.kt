package com.zenleria.voiceclone.ui.fragment

/**
 * A callback that deliberately does nothing.
 */
object MainFragmentReadTextCallback:Function0<Unit> {
    override fun invoke() {

    }
}
