/*
 * Builds small JSON request bodies for three server calls, fetching user info, checking for an app
 * update and quitting, and runs each inside launch through handleRequest with a DataRepository
 * call. Each body is serialized to a string and passed with 1, and the caller's callback runs from
 * the success block. getUserInfo and quit read UserManager.token, while checkUpdata fills
 * versionData.
 */
package com.zenleria.voiceclone.ui.fragment.model

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.garlator.lib_base.utils.AppUtil
import com.garlator.lib_base.utils.LogUtil
import com.google.gson.Gson
import com.zenleria.voiceclone.base.App
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.data.bean.VersionDataBean
import com.zenleria.voiceclone.utils.AesUtil
import org.json.JSONObject

class MineViewModel: BaseViewModel() {
    /**
     * Set only in checkUpdata's success block, so reading it before that callback fires throws
     * UninitializedPropertyAccessException.
     */
    lateinit var versionData:VersionDataBean
    override fun start() {

    }

    fun getUserInfo(successCall: () -> Any = {}){
        launch {
            val map=JSONObject()
            map.put("token", UserManager.token)//map，放在请求体中
            map.toString().run {
                handleRequest(DataRepository.userInfo(this,1)) {
                    // The response data is decrypted and parsed as JSON, and getString throws
                    // JSONException if "bean" is absent, which skips the save and the callback.
                    val userJson=JSONObject(AesUtil.decrypt(it.data.toByteArray()))
                    UserManager.saveBeans(userJson.getString("bean"))
                    LogUtil.e("用户信息=================================="+userJson)
                    successCall()
                }

            }

        }
    }

    fun checkUpdata(successCall: () -> Any = {}){
        launch {
            val map=JSONObject()
            map.put("type", "1")//map，放在请求体中
            // The installed version code is sent as a string.
            map.put("code", AppUtil.getAppVersionCode(App.mContext).toString())
            map.toString().run {
                handleRequest(DataRepository.checkUpdata(this,1)) {
                    LogUtil.e("检测更新============"+AesUtil.decrypt(it.data.toByteArray()))
                    // Decrypts the same bytes again and maps them onto VersionDataBean with Gson
                    // before the callback, so the callback can read versionData.
                    versionData=Gson().fromJson(AesUtil.decrypt(it.data.toByteArray()),VersionDataBean::class.java)
                   successCall()
                }

            }

        }
    }

    fun quit(successCall: () -> Any = {}){
        launch {
            val map=JSONObject()
            map.put("token", UserManager.token)//map，放在请求体中
            map.toString().run {
                handleRequest(DataRepository.quit(this,1)) {
                    successCall()
                }

            }

        }
    }
}
