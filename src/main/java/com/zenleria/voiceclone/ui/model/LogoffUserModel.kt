/*
 * Logs the current user out: logoff sends UserManager's token as a JSON body to
 * DataRepository.logout inside launch, and in handleRequest's block decrypts the returned data
 * before invoking successCall.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.utils.AesUtil
import org.json.JSONObject

class LogoffUserModel : BaseViewModel() {


    override fun start() {

    }

    /**
     * 登出
     */
    fun logoff( successCall: () -> Any = {}) {
        launch {
            val json = JSONObject()
            // The token sent is whatever UserManager holds at call time; this method clears none
            // of UserManager's stored data.
            json.put("token", UserManager.token)
            val response = DataRepository.logout(json.toString(), 1)
            handleRequest(response) {

                AesUtil.decrypt(it.data.toByteArray())
                successCall.invoke()
            }
        }
    }
}
