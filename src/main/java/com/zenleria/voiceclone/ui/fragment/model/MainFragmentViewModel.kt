/*
 * Holds the screen's network calls: each public method starts a coroutine with launch, builds or
 * takes a JSON string body, calls DataRepository and hands the response to handleRequest. In three
 * of the four calls the success block turns the response data into bytes, decrypts it with AesUtil
 * and logs the result before running the caller's callback. Only specialHotAudio keeps a result,
 * parsing the decrypted JSON into audioBean, which callers should read from inside successCall.
 */
package com.zenleria.voiceclone.ui.fragment.model

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.MMKVUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.data.bean.SpecialHotAudioBean
import com.zenleria.voiceclone.utils.AesUtil
import org.json.JSONObject

class MainFragmentViewModel : BaseViewModel() {

    var audo_path: String = ""

    override fun start() {

    }


    /**
     * 热门音色标签请求
     */
    var audioBean: ArrayList<SpecialHotAudioBean>? = null
    /**
     * successCall runs even when decryption yields null or empty text, or parsing fails, and in
     * those cases audioBean keeps its earlier value (null at first), so callers must null-check
     * it.
     */
    fun specialHotAudio(
        successCall: () -> Any = {}
    ) {
        launch {
            // 创建JSON参数对象
            val jsonParams = JSONObject().apply {
                put("token", "1")
            }
            val body = jsonParams.toString()
            // 发起请求
            val response = DataRepository.specialHotAudio(body, 1)

            handleRequest(
                response,
                successBlock = { apiResponse ->
                    val encryptedData = apiResponse.data.toByteArray()
                    // 解密响应数据并获取原始字符串
                    val decryptedResponse = AesUtil.decrypt(encryptedData)
                    // 处理解密后的数据
                    if (!decryptedResponse.isNullOrEmpty()) {
                        try {
                            val gson = Gson()
                            // The anonymous TypeToken subclass keeps the List element type that
                            // erasure would otherwise lose, so Gson builds SpecialHotAudioBean
                            // objects rather than maps.
                            val type =
                                object : TypeToken<List<SpecialHotAudioBean>>() {}.type
                            audioBean = gson.fromJson(decryptedResponse, type)
                        } catch (e: Exception) {
                            // A parse failure is only logged, and the callback below still fires.
                            LogUtil.e("解析报错了===================" + e)
                        }
                    }
                    LogUtil.e("解密==============specialHotAudio=========${decryptedResponse}")
                    successCall()
                }
            )
        }
    }


    /**
     * 热门声音注册请求
     */
    fun createHotAudio(body: String, successCall: () -> Any = {}) {
        launch {
            // The caller's body is sent as given, and the decrypted reply is only logged and never
            // returned.
            val response = DataRepository.createHotAudio(body, 1)
            handleRequest(response,
                successBlock = { apiResponse ->
                    val encryptedData = apiResponse.data.toByteArray()
                    // 解密响应数据并获取原始字符串
                    val decryptedResponse = AesUtil.decrypt(encryptedData)
                    LogUtil.e("解密=======================${decryptedResponse}")
                    successCall()
                })
        }
    }
    fun audioStatus(successCall: () -> Any = {}) {
        launch {
            val jsonParams = JSONObject().apply {
                put("token", UserManager.token)
                put("types", "1")
                // default_id is read from the MMKV key "wav_id", which must be stored elsewhere
                // before this call.
                put("default_id", MMKVUtils.getString("wav_id"))
            }
            // 日志中不输出 token
            LogUtil.e("激活状态请求参数=======================${JSONObject(jsonParams.toString()).apply { remove("token") }}")
            // The log copy was made by re-parsing, so removing the token from it left jsonParams,
            // and this body, unchanged.
            val body = jsonParams.toString()

            val response = DataRepository.audiostatus(body, 1)

            handleRequest(response, successBlock = { apiResponse ->
                val encryptedData = apiResponse.data.toByteArray()
                // 解密响应数据并获取原始字符串
                val decryptedResponse = AesUtil.decrypt(encryptedData)

                LogUtil.e("解密=======================${decryptedResponse}")

                successCall()
            }
            )
        }
    }

    /**
     * 停止合成
     */
    fun stopSynthesis(token: String, successCall: () -> Any = {}) {
        launch {
            val jsonParams = JSONObject().apply {
                put("token", token)
            }
            // The trailing lambda is handleRequest's success block, and here the response data is
            // neither decrypted nor inspected.
            handleRequest(DataRepository.stopSynthesis(jsonParams.toString(), 1)) {
                successCall()
            }
        }
    }

}
