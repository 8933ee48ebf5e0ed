/*
 * Screen width in pixels, taken from the display metrics.
 */
package com.garlator.lib_base.utils

import android.content.Context

object ScreenUtil {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
