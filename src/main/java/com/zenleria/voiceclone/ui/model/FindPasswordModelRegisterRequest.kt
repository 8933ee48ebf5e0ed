/*
 * Sends a registration form built from the password, its confirmation, phone number, verification
 * code and stored client id, then treats a successful reply as a login. The class is itself a
 * suspending function of a CoroutineScope, so a caller must launch it. On success the encrypted
 * data is decrypted into a User, stored through UserManager and posted to the app-wide userEvent,
 * and only then is successCall run.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.ext.handleRequest
import com.google.gson.Gson
import com.zenleria.voiceclone.base.App
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.data.bean.User
import com.zenleria.voiceclone.utils.AesUtil
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * 注册
 */
internal class FindPasswordModelRegisterRequest(
    private val password: String,
    private val confirmPsw: String,
    private val phone: String,
    private val code: String,
    private val model: FindPasswordModel,
    private val successCall: () -> Any
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val jsonObj = JSONObject()
        jsonObj.put("password", password)
        jsonObj.put("passwordConfirm", confirmPsw)
        jsonObj.put("mobile", phone)
        jsonObj.put("yzm", code)
        jsonObj.put("clientid", UserManager.clientID)
        model.handleRequest(DataRepository.register(jsonObj.toString(), 1), {
            //解密数据
            val user = Gson().fromJson(
                AesUtil.decrypt(it.data.toByteArray()),
                User::class.java
            )
            //保存token、保存最后一次登录用户名,保存用户余额
            UserManager.saveToken(user.token)
            // The saved user name is the mobile from the decrypted reply, not the phone number
            // typed in.
            UserManager.saveLastUserName(user.mobile)
            UserManager.saveUser(user)
            UserManager.saveBeans(user.bean)
            //登录成功
            App.appViewModel.userEvent.value = user
            // Runs last, so any caller code already finds the token, user and beans stored.
            successCall()
        })
    }
}
