/*
 * Runs two network requests in the view model's coroutine scope. The first fetches the user
 * profile, only when logged in. The second is an update check based on the installed version code.
 * Each sends a JSON string to DataRepository, and in the success callback given to handleRequest
 * it AES-decrypts the returned data field before parsing it. The update result is stored in
 * uPdataBean, where the caller's successCall can read it.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.garlator.lib_base.utils.AppUtil
import com.garlator.lib_base.utils.LogUtil
import com.google.gson.Gson
import com.zenleria.voiceclone.base.App
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.data.bean.CheckUPdataBean
import com.zenleria.voiceclone.utils.AesUtil
import org.json.JSONObject

class MainViewModel : BaseViewModel() {
    override fun start() {
        // Without a login no request is made, so start() does nothing for guests.
        if (UserManager.isLogin()) {
            launch {
                val paramJson = JSONObject().apply {
                    put("token", UserManager.token)
                }
                val response =
                    DataRepository.userInfo(paramJson.toString(), 1)
                handleRequest(response, {
                    //请求成功
                    val decrypted = AesUtil.decrypt(it.data.toByteArray())
                    // The decrypted text must be a JSON object with a mobile key; otherwise
                    // JSONObject or getString throws inside the success callback.
                    val userJson = JSONObject(decrypted)
                    LogUtil.e(
                        "用户信息==================================" + userJson.getString(
                            "mobile"
                        )
                    )
                })
            }
        }
    }

    /**
     * Stays unassigned when the response data is null or empty, and reading it then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uPdataBean: CheckUPdataBean
    fun checkUpdata(successCall: () -> Any = {}) {
        launch {
            val paramJson = JSONObject().apply {
                put("type","1")
                put("code",AppUtil.getAppVersionCode(App.mContext).toString())
            }
            LogUtil.e("检测更新====================================")
            val response =
                DataRepository.checkUpdata(paramJson.toString(), 1)
            handleRequest(response, {
                //请求成功，响应数据为加密的更新信息
                if (!it.data.isNullOrEmpty()){
                    LogUtil.e("检测更新============"+AesUtil.decrypt(it.data.toByteArray()))
                    uPdataBean = Gson().fromJson(AesUtil.decrypt(it.data.toByteArray()),CheckUPdataBean::class.java)
                }
                // Runs even when no data arrived, so the callback cannot assume uPdataBean has
                // been set.
                successCall.invoke()
            })
        }
    }
}
