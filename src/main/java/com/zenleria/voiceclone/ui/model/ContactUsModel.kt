/*
 * View model with an empty start hook and no other members.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.base.BaseViewModel

class ContactUsModel : BaseViewModel() {

    override fun start() {

    }

}
