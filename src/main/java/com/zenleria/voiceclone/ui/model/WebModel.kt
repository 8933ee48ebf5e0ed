/*
 * A view model whose only member is an empty start override.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.base.BaseViewModel

/**
 * @Description : 通用网页
 */
class WebModel : BaseViewModel() {
    override fun start() {

    }

}
