/*
 * Sends a password change inside launch: four values go into a JSONObject whose text goes to
 * DataRepository.changePsw with a second argument of 1. The response and a block that calls
 * successCall are then passed to handleRequest. start has nothing to do.
 */
package com.zenleria.voiceclone.ui.model.change

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.zenleria.voiceclone.data.DataRepository
import org.json.JSONObject

class VerifyPhoneStep2Model : BaseViewModel() {
    /**
     * 通过手机验证码修改密码
     */
    fun changePsw(password: String, confirmPassword: String, mobile: String, yzm: String, successCall: () -> Any = {}) {
        launch {
            val json = JSONObject()
            json.put("password", password)
            // The key is passwordConfirm, not the parameter name confirmPassword.
            json.put("passwordConfirm", confirmPassword)
            json.put("mobile", mobile)
            json.put("yzm", yzm)
            val response = DataRepository.changePsw(json.toString(), 1)
            handleRequest(response) {
                successCall()
            }
        }
    }

    override fun start() {

    }
}
