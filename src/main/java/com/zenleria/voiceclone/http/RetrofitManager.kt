/*
 * Builds Retrofit service proxies over an OkHttp client that checks connectivity before each
 * request and turns any non-200 reply into an ApiException carrying the server's own code and
 * AES-decrypted message. getService builds a fresh client and Retrofit on every call, using the
 * given base URL or the default from IpManager. Separately, encReqBody wraps a raw JSON body
 * together with a device header under "head" and "body" keys and AES-encrypts the whole string,
 * returning null when encryption fails or yields nothing.
 */
package com.zenleria.voiceclone.http

import android.os.Build
import android.text.TextUtils

import com.garlator.lib_base.data.local.IpManager
import com.garlator.lib_base.utils.AppUtil
import com.garlator.lib_base.utils.LogUtil
import com.garlator.lib_base.BaseApp
import com.garlator.lib_base.base.ApiException
import com.garlator.lib_base.utils.NetworkUtil
import com.zenleria.voiceclone.base.App
import com.zenleria.voiceclone.http.factory.MyGsonConverterFactory
import com.zenleria.voiceclone.utils.AesUtil

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Retrofit

object RetrofitManager {

    /**
     * 获取接口ip
     */
    val BASE_URL = IpManager.getDefaultIP()
    /**
     * Used for both the connect and read timeouts, in seconds.
     */
    private const val TIME_OUT_SECONDS = 30


    private fun getClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
                .addInterceptor(object : Interceptor{
                    // Runs before every request: offline fails at once with code 1033 without
                    // touching the network, a 200 response passes through unchanged, and any other
                    // status is consumed here so it never reaches the converter.
                    override fun intercept(chain: Interceptor.Chain): Response {
                        //网络不可用时
                        if (!NetworkUtil.isNetworkAvailable(BaseApp.appContext)) {
                            throw ApiException(1033, "请检查手机是否已经联网并可以正常访问互联网！！")
                        }
                        val response = chain.proceed(chain.request())
                        // Only exactly 200 counts as success, so other 2xx codes such as 204 also
                        // take the error path.
                        if(response.code!=200){
                            val resString=response.body?.string();
                            LogUtil.e("intercept===================="+resString)
                            // string() consumes the body, so it is read once here; an empty body
                            // and a non-JSON body both map to 505.
                            if(resString.isNullOrEmpty()){
                                throw ApiException(505,"服务器异常")
                            }else{
                                val jsonObject=try { JSONObject(resString) } catch (e: JSONException) { throw ApiException(505,"服务器异常") }
                                val msg = AesUtil.decrypt(jsonObject.getString("message")?.toByteArray())
                                LogUtil.e("msg===================="+msg)
                                // The code from the JSON body replaces the HTTP status, e.g. HTTP
                                // 400 with body code 4001 surfaces as ApiException(4001, decrypted
                                // message).
                                throw ApiException(jsonObject.getInt("code"),AesUtil.decrypt(jsonObject.getString("message")?.toByteArray()))
                            }
                        }else{
                            return response
                        }
                    }

                })
                .build()
    }

    /**
     * A null baseUrl falls back to BASE_URL.
     */
    fun <T> getService(serviceClass: Class<T>, baseUrl: String? = null): T {
        return Retrofit.Builder()
                .client(getClient())
                .addConverterFactory(MyGsonConverterFactory.create())
                .baseUrl(baseUrl ?: BASE_URL)
                .build()
                .create(serviceClass)
    }


    /**
     * Built anew on every call, so uptime is the Unix time in seconds at the moment the body is
     * encrypted.
     */
    private fun generateHeaderInfo(): JSONObject {
        val jsonHeader = JSONObject()
        jsonHeader.put("androidid", AppUtil.getAndroidID(App.mContext))
        jsonHeader.put("mcc", App.OAID)
        jsonHeader.put("imei", AppUtil.getIMEI(App.mContext))
        jsonHeader.put("cn", App.CHANNEL_NAME)
        jsonHeader.put("sysapi", Build.VERSION.SDK_INT)
        jsonHeader.put("brand", Build.BRAND)
        jsonHeader.put("model", Build.MODEL)
        jsonHeader.put("uptime", (System.currentTimeMillis() / 1000))//当前时间戳
        jsonHeader.put("vercode", AppUtil.getAppVersionCode(App.mContext))//版本号
        jsonHeader.put("vername", AppUtil.getAppVersionName(App.mContext))//版本名字
        jsonHeader.put("os", "1")

        return jsonHeader
    }

    //加密体json
    private fun reBuildContent(body: String?): String {
        // body must be a JSON object string; JSONObject(body) throws JSONException otherwise, and
        // nothing here catches it.
        val content = JSONObject()
        content.put("head", generateHeaderInfo())
        content.put("body", JSONObject(body))
        return content.toString()
    }

    /**
     * Returns null both when encryption throws and when it produces an empty string.
     */
    fun encReqBody(rawbody: String): String? {
        val enBody = reBuildContent(rawbody)
        val content = enCodeData(enBody)
        return if (TextUtils.isEmpty(content)) {
            null
        } else content
    }

    /**
     * Any exception from AesUtil.encrypt becomes null instead of propagating.
     */
    private fun enCodeData(data: String?): String? {
        LogUtil.e("加密前========================="+data)
        return try {
            AesUtil.encrypt(data)
        } catch (e: Exception) {
            null
        }
    }
}
