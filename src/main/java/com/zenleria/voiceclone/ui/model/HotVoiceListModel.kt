/*
 * Fetches the hot voice list with the stored token, decrypts the reply and parses it into
 * HotAudioListBean items kept in audioBean. Callers read audioBean from inside successCall.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.garlator.lib_base.utils.LogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.data.bean.HotAudioListBean
import com.zenleria.voiceclone.utils.AesUtil
import org.json.JSONObject

class HotVoiceListModel:BaseViewModel() {

    //热音列表
    var audioBean: ArrayList<HotAudioListBean>? = null

    fun getHotAudioList(successCall: () -> Any = {}) {
        launch {
            val jsonObject = JSONObject()
            jsonObject.put("token", UserManager.token)
            handleRequest(DataRepository.getHotAudioList(jsonObject.toString(), 1), {



                //解密
                val result = AesUtil.decrypt(it.data.toByteArray())

                // Parse errors are swallowed, so successCall runs whether or not audioBean was
                // updated.
                try {
                    if(!result.isNullOrEmpty()) {
                        //解析数据
                        val listType = object : TypeToken<List<HotAudioListBean>>() {}.type
                        audioBean = Gson().fromJson(result, listType)
                    }
                }catch (e:Exception){

                }
                LogUtil.e("解密==========getHotAudioList=============" + result)


                successCall()
            })
        }
    }
    override fun start() {
    }
}
