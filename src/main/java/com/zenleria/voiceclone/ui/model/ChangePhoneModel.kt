/*
 * Runs a phone-number change over three network calls, each launched as a coroutine that calls its
 * success callback from inside the handleRequest block. getImageCode decrypts its reply and stores
 * question and captcha_id, so callers should wait for its callback before reading them. getCode
 * and savePhone hand no data back.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.garlator.lib_base.utils.LogUtil
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.utils.AesUtil
import org.json.JSONObject

class ChangePhoneModel : BaseViewModel() {

    /**
     * Unset until getImageCode's block runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var question:String
    lateinit var captcha_id:String

    override fun start() {

    }

    fun getImageCode(phone: String,successCall: () -> Any? = {}) {
        launch {
            val response = DataRepository.getImageCode(phone,1)
            handleRequest(response){
                // The response data is AES-encrypted JSON
                val jsonStr = AesUtil.decrypt(it.data.toByteArray())
                // getString throws if either key is missing, and then successCall is never
                // reached.
                val jsonObj = JSONObject(jsonStr)
                question = jsonObj.getString("question")
                captcha_id = jsonObj.getString("captcha_id")
                LogUtil.e("图形验证码================================"+jsonStr)
                successCall.invoke()
            }
        }
    }

    fun getCode(phone: String,successCall: () -> Any? = {}) {
        launch {
            val response = DataRepository.getCode(phone,1)
            handleRequest(response){
                successCall.invoke()
            }
        }
    }

    fun savePhone(phone: String, password: String,yzm: String,successCall: () -> Any? = {}) {
        launch {
            val json = JSONObject()
            // The token is sent together with the new number, password and code as one JSON
            // string.
            json.put("token", UserManager.token)
            json.put("password", password)
            json.put("mobile", phone)
            json.put("yzm", yzm)
            val response = DataRepository.savePhone(json.toString(),1)
            handleRequest(response){
                successCall.invoke()
            }
        }
    }
}
