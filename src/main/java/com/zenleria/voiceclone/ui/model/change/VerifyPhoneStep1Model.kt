/*
 * Requests an SMS code or an image captcha for a phone number through DataRepository, and stores
 * the decrypted captcha's question and captcha_id for the caller to read once successCall runs.
 */
package com.zenleria.voiceclone.ui.model.change

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.garlator.lib_base.utils.LogUtil
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.utils.AesUtil
import org.json.JSONObject

class VerifyPhoneStep1Model:BaseViewModel() {
    fun getCode(phone:String,successCall: () -> Any = {}){
        launch {
            val response = DataRepository.getCode(phone,1)
            handleRequest(response) {
                successCall()
            }
        }
    }
    /**
     * Both fields are lateinit, so reading them before getImageCode succeeds throws.
     */
    lateinit var question:String
    lateinit var captcha_id:String
    fun getImageCode(phone:String,successCall: () -> Any = {}){
        launch {
            val response = DataRepository.getImageCode(phone,1)
            handleRequest(response) {
                // The response text is converted to UTF-8 bytes, decrypted and parsed as JSON; if
                // either key is missing, getString throws and successCall never runs.
                val decrypted = AesUtil.decrypt(it.data.toByteArray(Charsets.UTF_8))
                val jsonObject = JSONObject(decrypted)
                question= jsonObject.getString("question")
                captcha_id= jsonObject.getString("captcha_id")
                LogUtil.e("图形验证码================================"+decrypted)
                successCall()
            }
        }
    }
    override fun start() {

    }
}
