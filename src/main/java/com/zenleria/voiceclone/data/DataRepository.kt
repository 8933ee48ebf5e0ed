/*
 * Sends every server request the same way. Each public function fixes an endpoint name and hands
 * the caller's JSON text and flag to post, which runs the text through RetrofitManager.encReqBody
 * and posts it as a form to the path of that name. Every reply comes back as ApiResponse<String>,
 * so callers parse data themselves and pass the reply to handleRequest to check its code. The
 * Retrofit service is built once, on the first request.
 */
package com.zenleria.voiceclone.data

import com.garlator.lib_base.data.bean.ApiResponse
import com.zenleria.voiceclone.http.RetrofitManager
import org.json.JSONObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 接口服务：每个接口都以表单提交加密后的 data 和 flag，路径即接口名
 */
interface ApiService {
    /**
     * The endpoint name fills {path}, so a new endpoint needs no new declaration here.
     */
    @FormUrlEncoded
    @POST("{path}")
    suspend fun post(@Path("path") path: String, @Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>
}

/**
 * 数据仓库：body 为调用方拼好的 JSON 字符串，发送前加密
 */
object DataRepository {

    /**
     * Built lazily, so RetrofitManager is first asked for the service when a request is made, not
     * when the object loads.
     */
    private val service by lazy { RetrofitManager.getService(ApiService::class.java) }

    /**
     * flag travels as its decimal text, so flag 1 is sent as "1".
     */
    private suspend fun post(path: String, body: String, flag: Int): ApiResponse<String> =
        service.post(path, RetrofitManager.encReqBody(body), flag.toString())

    /**
     * Each function below is a one-line call to post with its endpoint name. body must already be
     * JSON text, since it is passed on unchanged apart from encReqBody.
     */
    suspend fun login(body: String, flag: Int) = post("login", body, flag)

    suspend fun register(body: String, flag: Int) = post("register", body, flag)

    suspend fun lookpass(body: String, flag: Int) = post("lookpass", body, flag)

    //调用方传入的是手机号
    suspend fun getImageCode(phone: String, flag: Int) = post("getImageCode", JSONObject().put("mobile", phone).toString(), flag)

    suspend fun getCode(body: String, flag: Int) = post("getCode", body, flag)

    suspend fun savePhone(body: String, flag: Int) = post("savePhone", body, flag)

    suspend fun password(body: String, flag: Int) = post("password", body, flag)

    suspend fun logout(body: String, flag: Int) = post("logout", body, flag)

    suspend fun quit(body: String, flag: Int) = post("quit", body, flag)

    suspend fun userInfo(body: String, flag: Int) = post("userInfo", body, flag)

    suspend fun checkUpdata(body: String, flag: Int) = post("checkUpdata", body, flag)

    suspend fun getSplashInfo(body: String, flag: Int) = post("getSplashInfo", body, flag)

    suspend fun getConfigInfo(body: String, flag: Int) = post("getConfigInfo", body, flag)

    suspend fun getHotAudioList(body: String, flag: Int) = post("getHotAudioList", body, flag)

    suspend fun specialHotAudio(body: String, flag: Int) = post("specialHotAudio", body, flag)

    suspend fun createHotAudio(body: String, flag: Int) = post("createHotAudio", body, flag)

    suspend fun readText(body: String, flag: Int) = post("readText", body, flag)

    suspend fun audiostatus(body: String, flag: Int) = post("audiostatus", body, flag)

    suspend fun updataAudio(body: String, flag: Int) = post("updataAudio", body, flag)

    suspend fun audislist(body: String, flag: Int) = post("audislist", body, flag)

    suspend fun upau(body: String, flag: Int) = post("upau", body, flag)

    suspend fun deau(body: String, flag: Int) = post("deau", body, flag)

    suspend fun addau(body: String, flag: Int) = post("addau", body, flag)

    suspend fun getPayCidInfo(body: String, flag: Int) = post("getPayCidInfo", body, flag)

    suspend fun getPayInfo(body: String, flag: Int) = post("getPayInfo", body, flag)

    suspend fun getWechatPayInfo(body: String, flag: Int) = post("getWechatPayInfo", body, flag)

    suspend fun stopSynthesis(body: String, flag: Int) = post("stopSynthesis", body, flag)

    suspend fun changePsw(body: String, flag: Int) = post("changePsw", body, flag)
}
