/*
 * Builds a JSON body holding the user token and the trade id, fetches WeChat pay info through
 * DataRepository, and passes the response to the view model's handleRequest, whose block decrypts
 * the response data and stores its "data" field as orderInfo before calling successCall.
 */
package com.zenleria.voiceclone.ui.model

import com.garlator.lib_base.ext.handleRequest
import com.zenleria.voiceclone.data.DataRepository
import com.zenleria.voiceclone.data.UserManager
import com.zenleria.voiceclone.utils.AesUtil
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Requests the WeChat pay order info for the given trade id and stores the decrypted order info.
 */
internal class MemberCenterViewModelPayInfoRequest(
    private val tid: String,
    private val model: MemberCenterViewModel,
    private val successCall: () -> Any
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val postValue = JSONObject()
        postValue.put("token", UserManager.token)
        postValue.put("tid", tid)
        val res = DataRepository.getWechatPayInfo(postValue.toString(), 1)

        model.handleRequest(res, {
            val decrypt = AesUtil.decrypt(it.data.toByteArray())
            // The org.json getString call throws if the decrypted object has no "data" key, so
            // orderInfo stays unchanged and successCall is not reached.
            model.orderInfo = JSONObject(decrypt).getString("data")
            successCall()
        })
    }
}
