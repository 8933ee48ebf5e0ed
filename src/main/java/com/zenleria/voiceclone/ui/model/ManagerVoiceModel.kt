/*
 * Declares a view model whose start() does nothing.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.base.BaseViewModel

class ManagerVoiceModel:BaseViewModel() {
    override fun start() {

    }
}
