/*
 * A view model whose only member is an empty start override.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.base.BaseViewModel

/**
 * @Description : 隐私安全
 */
class UserSecureModel : BaseViewModel() {
    override fun start() {
    }
}
