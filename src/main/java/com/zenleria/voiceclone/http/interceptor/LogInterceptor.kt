package com.zenleria.voiceclone.http.interceptor

import com.garlator.lib_base.utils.LogUtil

import okhttp3.logging.HttpLoggingInterceptor

/**
 * 日志打印
 */
val logInterceptor:HttpLoggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
    LogUtil.d(
        message
    )
}).setLevel(
    HttpLoggingInterceptor.Level.BASIC
)
