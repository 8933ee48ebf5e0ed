/*
 * A view model whose three methods each start a coroutine with launch, send one DataRepository
 * request and pass the result to handleRequest. On success, the caller's callback runs with no
 * arguments. createHotAudio also decrypts the response data before the callback runs.
 */
package com.zenleria.voiceclone.test

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.garlator.lib_base.utils.LogUtil
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.utils.AesUtil

class ScoketTestMode : BaseViewModel() {

    public lateinit var question: String
    public lateinit var captcha_id: String
    override fun start() {
    }

    /**
     * body and flag are forwarded unchanged. The value returned by successCall is ignored, so any
     * lambda fits.
     */
    fun updataAudio(body: String, flag: Int, successCall: () -> Any = {}) {
        launch {
            val requestLogin = DataRepository.updataAudio(body, flag)

            handleRequest(requestLogin,
                successBlock = {

                    successCall.invoke()
                }
            )
        }
    }


    fun readText(body: String, flag: Int, successCall: () -> Any = {}) {
        launch {
            val requestLogin = DataRepository.readText(body, flag)

            handleRequest(requestLogin,
                successBlock = {

                    successCall.invoke()
                }
            )
        }
    }

    fun createHotAudio(body: String, successCall: () -> Any = {}) {

        launch {

            // Unlike the other two methods, this one fixes the flag at 1.
            val requestLogin = DataRepository.createHotAudio(body, 1)
            handleRequest(requestLogin,
                successBlock = {

                    val decrypt = AesUtil.decrypt(it.data.toByteArray())
                    LogUtil.e("解密=======================${decrypt}")

                    successCall.invoke()
                }
            )
        }

    }

}
