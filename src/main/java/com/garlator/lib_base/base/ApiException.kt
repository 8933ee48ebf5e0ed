package com.garlator.lib_base.base

import java.io.IOException

/**
 * An IOException, so OkHttp interceptors may throw it and Retrofit passes it on to the caller.
 */
class ApiException(val code: Int, val msg: String) : IOException(msg)
