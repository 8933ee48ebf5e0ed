package com.zenleria.voiceclone.data

import com.garlator.lib_base.data.bean.ApiResponse
import com.zenleria.voiceclone.http.RetrofitManager
import org.json.JSONObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 接口服务：每个接口都以表单提交加密后的 data 和 flag，路径即接口名
 */
interface ApiService {
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("register")
    suspend fun register(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("lookpass")
    suspend fun lookpass(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("getImageCode")
    suspend fun getImageCode(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("getCode")
    suspend fun getCode(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("savePhone")
    suspend fun savePhone(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("password")
    suspend fun password(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("logout")
    suspend fun logout(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("quit")
    suspend fun quit(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("userInfo")
    suspend fun userInfo(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("checkUpdata")
    suspend fun checkUpdata(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("getSplashInfo")
    suspend fun getSplashInfo(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("getConfigInfo")
    suspend fun getConfigInfo(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("getHotAudioList")
    suspend fun getHotAudioList(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("specialHotAudio")
    suspend fun specialHotAudio(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("createHotAudio")
    suspend fun createHotAudio(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("readText")
    suspend fun readText(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("audiostatus")
    suspend fun audiostatus(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("updataAudio")
    suspend fun updataAudio(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("audislist")
    suspend fun audislist(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("upau")
    suspend fun upau(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("deau")
    suspend fun deau(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("addau")
    suspend fun addau(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("getPayCidInfo")
    suspend fun getPayCidInfo(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("getPayInfo")
    suspend fun getPayInfo(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("getWechatPayInfo")
    suspend fun getWechatPayInfo(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("stopSynthesis")
    suspend fun stopSynthesis(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("changePsw")
    suspend fun changePsw(@Field("data") data: String?, @Field("flag") flag: String): ApiResponse<String>
}

/**
 * 数据仓库：body 为调用方拼好的 JSON 字符串，发送前加密
 */
object DataRepository {

    private val service by lazy { RetrofitManager.getService(ApiService::class.java) }

    suspend fun login(body: String, flag: Int): ApiResponse<String> = service.login(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun register(body: String, flag: Int): ApiResponse<String> = service.register(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun lookpass(body: String, flag: Int): ApiResponse<String> = service.lookpass(RetrofitManager.encReqBody(body), flag.toString())

    //调用方传入的是手机号
    suspend fun getImageCode(phone: String, flag: Int): ApiResponse<String> =
        service.getImageCode(RetrofitManager.encReqBody(JSONObject().put("mobile", phone).toString()), flag.toString())

    suspend fun getCode(body: String, flag: Int): ApiResponse<String> = service.getCode(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun savePhone(body: String, flag: Int): ApiResponse<String> = service.savePhone(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun password(body: String, flag: Int): ApiResponse<String> = service.password(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun logout(body: String, flag: Int): ApiResponse<String> = service.logout(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun quit(body: String, flag: Int): ApiResponse<String> = service.quit(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun userInfo(body: String, flag: Int): ApiResponse<String> = service.userInfo(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun checkUpdata(body: String, flag: Int): ApiResponse<String> = service.checkUpdata(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun getSplashInfo(body: String, flag: Int): ApiResponse<String> = service.getSplashInfo(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun getConfigInfo(body: String, flag: Int): ApiResponse<String> = service.getConfigInfo(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun getHotAudioList(body: String, flag: Int): ApiResponse<String> = service.getHotAudioList(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun specialHotAudio(body: String, flag: Int): ApiResponse<String> = service.specialHotAudio(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun createHotAudio(body: String, flag: Int): ApiResponse<String> = service.createHotAudio(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun readText(body: String, flag: Int): ApiResponse<String> = service.readText(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun audiostatus(body: String, flag: Int): ApiResponse<String> = service.audiostatus(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun updataAudio(body: String, flag: Int): ApiResponse<String> = service.updataAudio(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun audislist(body: String, flag: Int): ApiResponse<String> = service.audislist(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun upau(body: String, flag: Int): ApiResponse<String> = service.upau(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun deau(body: String, flag: Int): ApiResponse<String> = service.deau(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun addau(body: String, flag: Int): ApiResponse<String> = service.addau(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun getPayCidInfo(body: String, flag: Int): ApiResponse<String> = service.getPayCidInfo(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun getPayInfo(body: String, flag: Int): ApiResponse<String> = service.getPayInfo(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun getWechatPayInfo(body: String, flag: Int): ApiResponse<String> = service.getWechatPayInfo(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun stopSynthesis(body: String, flag: Int): ApiResponse<String> = service.stopSynthesis(RetrofitManager.encReqBody(body), flag.toString())

    suspend fun changePsw(body: String, flag: Int): ApiResponse<String> = service.changePsw(RetrofitManager.encReqBody(body), flag.toString())
}
