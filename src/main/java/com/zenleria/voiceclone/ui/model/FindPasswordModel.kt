/*
 * Handles the screens for getting a captcha question, requesting a phone code, registering and
 * resetting a password, each as a coroutine started with launch that calls DataRepository.
 * successCall runs only inside the block passed to handleRequest. The caller never learns when a
 * request does not reach that block. getImageCode fills question and captcha_id.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.garlator.lib_base.utils.LogUtil
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.utils.AesUtil
import org.json.JSONObject

class FindPasswordModel : BaseViewModel()  {

    override fun start() {
    }

    /**
     * Reading question or captcha_id before getImageCode has set them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var question:String
    lateinit var captcha_id:String
    fun getImageCode(
        phone: String,successCall: ()->Any = {}
    ) {
        launch {
            handleRequest(DataRepository.getImageCode(phone,1)) {
                // 响应数据为加密的 JSON，解密后取出问题和验证码 id
                val stringDecode = AesUtil.decrypt(it.data.toByteArray())
                // A decrypted text that is not JSON, or a missing key, throws here, so the fields
                // stay unset and successCall is skipped.
                val jsonObject = JSONObject(stringDecode)
                question = jsonObject.getString("question")
                captcha_id = jsonObject.getString("captcha_id")
                LogUtil.e("图形验证码================================${stringDecode}")
                // It runs after both fields are assigned, so the callback can read them.
                successCall()
            }
        }
    }
    /**
     * @param phone 手机号
     */
    fun getCode(
        phone: String, successCall: ()-> Any = {}
    ) {
        launch {
            handleRequest(DataRepository.getCode(phone,1)) {
                successCall()
            }
        }
    }

    /**
     * 注册
     * @param phone 手机号
     * @param code 验证码
     * @param password 密码
     * @param confirmPsw 确认密码
     * @param successCall 成功回调
     */
    fun register(
        phone: String,
        code: String,
        password: String,
        confirmPsw: String,
        successCall: ()-> Any = {}
    ) {
        // Arguments go to FindPasswordModelRegisterRequest in the order password, confirmPsw,
        // phone, code, together with this model.
        launch(FindPasswordModelRegisterRequest(password, confirmPsw, phone, code, this, successCall))
    }



    fun forget(
        phoneStr: String,
        verifyCode: String,
        passwordStr: String,
        confirmPswStr: String,
        successCall: ()-> Any = {},
    ) {
        launch {
            // The keys are sent as a single JSON string, and "yzm" carries the verification code.
            val map = JSONObject()
            map.put("password",passwordStr)
            map.put("passwordConfirm",confirmPswStr)
            map.put("mobile",phoneStr)
            map.put("yzm",verifyCode)
            val params=map.toString()
            handleRequest(DataRepository.lookpass(params,1)) {
                successCall()
            }

        }
    }



}
