/*
 * Logs a user in by mobile number and password. login builds a JSON body with UserManager's client
 * id, sends it through DataRepository.login inside launch, and in handleRequest's block decrypts
 * the returned data with AesUtil and parses it with Gson into a User. That user's token, mobile
 * number and full record are saved to UserManager and published to App.appViewModel.userEvent, and
 * successCall runs last.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.base.BaseViewModel
import com.garlator.lib_base.ext.handleRequest
import com.garlator.lib_base.ext.launch
import com.garlator.lib_base.utils.LogUtil
import com.google.gson.Gson
import com.zenleria.voiceclone.base.App
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.data.bean.User
import com.zenleria.voiceclone.utils.AesUtil
import org.json.JSONObject

class LoginModel : BaseViewModel() {

    override fun start() {

    }

    /**
     * 登录
     * @param userName 手机号
     * @param pwd  密码
     */
    fun login(userName: String, pwd: String, successCall: () -> Any = {}) {
        launch {
            val json = JSONObject()
            json.put("clientid", UserManager.clientID)
            json.put("mobile", userName)
            json.put("password", pwd)
            val response = DataRepository.login(json.toString(), 1)
            handleRequest(response) {
                LogUtil.e("登录成功============")
                val userData = Gson().fromJson(
                    AesUtil.decrypt(it.data.toByteArray()),
                    User::class.java
                )
                UserManager.saveToken(userData.token)
                UserManager.saveLastUserName(userData.mobile)
                UserManager.saveUser(userData)
                App.appViewModel.userEvent.value = userData
                // Runs only after the saves above, so the caller can read the stored session from
                // UserManager.
                successCall.invoke()
            }
        }
    }
}
