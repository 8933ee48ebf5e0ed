/*
 * Sends the read-text request and the audio-status query through DataRepository inside launched
 * coroutines, and calls each caller's callback from handleRequest's block.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.utils.AesUtil
import com.garlator.lib_base.utils.LogUtil
import org.json.JSONObject

class CreateReadingModel : BaseViewModel() {

    var audo_path:String = ""

    override fun start() {

    }

    /**
     * 阅读文本接口
     */
    fun readText(body: String, flag: Int, successCall: () -> Any = {}) {
        launch({
            val response = DataRepository.readText(body, flag)
            handleRequest(response) {
                successCall.invoke()
            }
        })
    }

    /**
     * 查询音频状态，解密返回数据
     */

    fun audioStatus(wavId: String?, successCall: () -> Any = {}) {
        launch({
            // Builds the status query body from the stored UserManager token and the given wavId,
            // then sends it as a string.
            val body = JSONObject()
            body.put("token", UserManager.token)
            body.put("types", "2")
            body.put("default_id", wavId)
            val response = DataRepository.audiostatus(body.toString(), 1)
            handleRequest(response) {
                // The response data string is decrypted from its bytes and only logged, so the
                // callback receives nothing from it.
                val decrypt = AesUtil.decrypt(it.data.toByteArray())
                LogUtil.e("解密=======================$decrypt")
                successCall.invoke()
            }
        })
    }

}
