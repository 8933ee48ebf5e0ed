/*
 * Requests splash and config data: each method launches a call with JSON body {"type":"1"}, passes
 * the response to handleRequest, then decrypts the data's bytes and calls successCall inside that
 * block. Splash data is only logged, while config data is also saved to MMKV. start does nothing.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.utils.MMKVUtils
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.utils.AesUtil.decrypt
import org.json.JSONObject

/**
 * @Description : 全局启动页
 */
class SplashModel : BaseViewModel() {

    override fun start() {
    }

    /**
     * 获取启动页信息
     */
    fun getSplahsInfo(
        successCall: () -> Any = {}
    ) {
        launch {
            val params = JSONObject()
            params.put("type", "1")
            val response = DataRepository.getSplashInfo(params.toString(), 1)
            handleRequest(response) {
                // The decrypted splash payload is only logged, so successCall receives no data.
                LogUtil.e("启动页============" + decrypt(it.data.toByteArray()))
                successCall()
            }
        }
    }

    /**
     * 获取配置信息
     */
    fun getConfigInfo(
        successCall: () -> Any = {}
    ) {
        launch {
            val params = JSONObject()
            params.put("type", "1")
            val response = DataRepository.getConfigInfo(params.toString(), 1)
            handleRequest(response) {
                LogUtil.e("获取配置============" + decrypt(it.data.toByteArray()))
                val data = decrypt(it.data.toByteArray())
                // Saves the decrypted text under "config_info", so anything reading it later must
                // use this same key.
                MMKVUtils.saveString("config_info", data)
                successCall()
            }
        }
    }

}
