/*
 * Decrypts the response data, parses it as JSON, saves its "bean" string through UserManager, logs
 * the parsed object and then calls successCall; the scope argument is never used.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.data.bean.ApiResponse
import com.garlator.lib_base.utils.LogUtil
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.utils.AesUtil
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Handles the encrypted user info response: stores the bean balance and notifies the caller.
 */
internal class MemberCenterViewModelUserInfoHandler(
    private val successCall: () -> Any
) : suspend (CoroutineScope, ApiResponse<String>) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, response: ApiResponse<String>) {
        val decrypt = AesUtil.decrypt(response.data.toByteArray())
        val jsonObject = JSONObject(decrypt)
        // The org.json getString call throws if "bean" is absent, so nothing is saved, logged or
        // reported to successCall.
        val bean = jsonObject.getString("bean")
        UserManager.saveBeans(bean)
        LogUtil.e("用户信息==================================${jsonObject}")
        successCall()
    }
}
