/*
 * A Retrofit Converter.Factory that reads every response body with a Gson adapter for the declared
 * return type. Only responseBodyConverter is overridden, so request bodies are left to other
 * factories.
 */
package com.zenleria.voiceclone.http.factory

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * 用 Gson 把响应 JSON 解析成接口声明的类型（ApiResponse<String>）
 */
class MyGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        fun create(): MyGsonConverterFactory = MyGsonConverterFactory(Gson())
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The adapter is looked up when Retrofit asks for this converter for a declared type, not
        // again for each response.
        val adapter = gson.getAdapter(TypeToken.get(type))
        // use closes the body after parsing, also when fromJson throws on malformed JSON.
        return Converter<ResponseBody, Any?> { body ->
            body.use { adapter.fromJson(it.charStream()) }
        }
    }
}
