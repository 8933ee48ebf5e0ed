/*
 * Loads member-center data: the signed-in user's info, the list of pay options and an order string
 * for a chosen option. Each request sends a JSON body holding UserManager.token, and the
 * pay-option and order replies are AES-decrypted before use. Results land in the two lateinit
 * fields, then the caller's callback runs, so read setMenuList only after getPayCid's callback and
 * orderInfo only after getPayInfo's.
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
import com.zenleria.voiceclone.data.bean.PayInfoBean
import com.zenleria.voiceclone.utils.AesUtil
import org.json.JSONObject

class MemberCenterViewModel: BaseViewModel() {
    /**
     * Assigned only when getPayCid parses its reply; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var setMenuList:ArrayList<PayInfoBean>
    /**
     * Holds the "data" string from getPayInfo's decrypted reply.
     */
    lateinit var orderInfo: String
    /**
     * 获取用户信息
     *
     */
    fun getUserInfo(successCall: () -> Any ={}){
        launch {
            val jsonObject = JSONObject()
            jsonObject.put("token",UserManager.token)
            val response = DataRepository.userInfo(jsonObject.toString(),1)
            handleRequest(response, MemberCenterViewModelUserInfoHandler(successCall))

        }
    }

    /**
     * 获取支付cid
     *
     */
    fun getPayCid(successCall: () -> Any ={}){
        launch {
            val jsonObject = JSONObject()
            jsonObject.put("token",UserManager.token)

            val response = DataRepository.getPayCidInfo(jsonObject.toString(),1)

            handleRequest(response, {
                // The reply's data string is decrypted from its bytes before it is parsed as a
                // JSON array of PayInfoBean.
                val payCidInfo = AesUtil.decrypt(response.data.toByteArray())
                LogUtil.e("支付信息===================${payCidInfo}")
                try {
                    val gson = Gson()
                    val type = object : TypeToken<ArrayList<PayInfoBean>>() {}.type
                    setMenuList   = gson.fromJson<Any>(payCidInfo, type) as ArrayList<PayInfoBean>

                }catch (e:Exception){
                    LogUtil.e("解析报错了===================${e}")

                }

                // Runs even after a parse failure, so callers cannot assume setMenuList was
                // assigned.
                successCall()
            })
        }
    }
    /**
     * 获取支付信息
     *
     */
    fun getPayInfo(tid:String,successCall: () -> Any ={}) {
        launch {
            val jsonObject = JSONObject()
            jsonObject.put("token",UserManager.token)
            jsonObject.put("tid",tid)
            val response = DataRepository.getPayInfo(jsonObject.toString(),1)
            handleRequest(response, {
                LogUtil.e("支付信息===================${AesUtil.decrypt(response.data.toByteArray())}")
                val serviceInfo = AesUtil.decrypt(response.data.toByteArray())
                // Nothing catches a JSONException here: a non-JSON reply or a missing "data" key
                // skips successCall.
                orderInfo=JSONObject(serviceInfo).getString("data")
                successCall()
            })
        }
    }

    /**
     * 获取微信支付信息
     *
     */
    fun getWechatPayInfo(tid:String,successCall: () -> Any =MemberCenterViewModelNoOpPayInfoCallback) {
        // Hands the tid, this view model and the callback to the request object.
        launch(MemberCenterViewModelPayInfoRequest(tid, this, successCall))
    }

    override fun start() {
    }
}
