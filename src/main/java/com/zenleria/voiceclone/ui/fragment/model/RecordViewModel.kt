/*
 * Sends audio uploads and model-status queries through DataRepository in coroutines started by
 * launch, and hands each result to handleRequest. Each success handler decrypts the response data
 * with AesUtil, logs it and then runs the caller's successCall.
 */
package com.zenleria.voiceclone.ui.fragment.model

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.garlator.lib_base.utils.LogUtil
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.utils.AesUtil
import org.json.JSONObject

class RecordViewModel : BaseViewModel() {
     var audio_path: String = ""
     var wav_id: String = ""
    /**上传音频*/
    fun updataAudio(body: String, flag:Int , successCall: () -> Any = {}) {
        launch {
            handleRequest(
                DataRepository.updataAudio(body,flag),
                { response ->
                    val decrypt = AesUtil.decrypt(response.data.toByteArray())
                    LogUtil.e("解密=======================$decrypt")
                    successCall()
                }
            )
        }
    }

    /**模型状态*/
    fun audioStatus(successCall: () -> Any = {}) {
        launch {
            // The body is JSON text holding the current UserManager token, and it is sent to
            // audiostatus with flag 1.
            val jsonObject = JSONObject()
            jsonObject.put("token", UserManager.token)
            jsonObject.put("types", "2")
            jsonObject.put("default_id", "0")
            val json = jsonObject.toString()
            handleRequest(
                DataRepository.audiostatus(json,1),
                { response ->

                    val decrypt = AesUtil.decrypt(response.data.toByteArray())
                    LogUtil.e("解密=======================$decrypt")
                    successCall()
                }
            )
        }
    }

    /**
     * Nothing runs on start; requests begin only when one of the methods above is called.
     */
    override fun start() {}
}
