/*
 * Logs error and debug lines under one fixed tag.
 */
package com.garlator.lib_base.utils

import android.util.Log

object LogUtil {

    private const val TAG = "LogUtil"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun d(msg: String) {
        Log.d(TAG, msg)
    }
}
