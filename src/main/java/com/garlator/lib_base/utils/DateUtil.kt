package com.garlator.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    private const val TODAY_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /**
     * The current time as "yyyyMMddHHmmss", for file names.
     */
    fun getNowDateFileName(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    fun getStringToday(): String = SimpleDateFormat(TODAY_FORMAT, Locale.getDefault()).format(Date())

    /**
     * The time passed since startTime, a getStringToday() text, as "HH:mm:ss".
     */
    fun convertMillisToTime(startTime: String): String {
        // parse throws ParseException for text not in TODAY_FORMAT. Both times use the default
        // time zone.
        val millis = System.currentTimeMillis() - SimpleDateFormat(TODAY_FORMAT, Locale.getDefault()).parse(startTime)!!.time
        val seconds = millis / 1000
        // Hours do not wrap at 24: 90061 seconds gives "25:01:01". A start time in the future
        // gives negative parts.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
