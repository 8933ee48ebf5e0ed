/*
 * Shared view model; userEvent carries the current user, set to null on logout.
 */
package com.zenleria.voiceclone.base

import androidx.lifecycle.MutableLiveData

import com.garlator.lib_base.base.BaseViewModel
import com.zenleria.voiceclone.data.bean.User

class AppViewModel : BaseViewModel() {

    val userEvent = MutableLiveData<User>()

    // 实现父类的start抽象放啊
    override fun start() {

    }
}
