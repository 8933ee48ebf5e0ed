/*
 * No-argument callback whose invocation has no effect.
 */
package com.zenleria.voiceclone.ui.fragment

object MainFragmentReadTextCallback : () -> Unit {
    override fun invoke() {

    }
}
