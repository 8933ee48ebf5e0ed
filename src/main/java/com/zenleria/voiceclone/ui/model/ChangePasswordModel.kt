/*
 * Declares a view model whose start hook does nothing.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.base.BaseViewModel

class ChangePasswordModel :BaseViewModel() {
    override fun start() {
    }

}
