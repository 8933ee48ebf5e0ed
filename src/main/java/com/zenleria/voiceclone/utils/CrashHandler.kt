/*
 * Writes a throwable's stack trace to a log file in externalCacheDir named after the app; each
 * call replaces the file, because PrintWriter(File) truncates it.
 */
package com.zenleria.voiceclone.utils

import android.content.Context
import com.zenleria.voiceclone.R
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CrashHandler {
    companion object {
        fun saveCrashLog(context: Context, throwable: Throwable) {
            // 获取崩溃时间
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val crashLogFileName = "${context.resources.getString(R.string.app_name)}_bug_info.log"
            val crashLogFile = File(context.externalCacheDir, crashLogFileName)
            val printWriter = PrintWriter(crashLogFile)
            val stackTrace = StringBuilder()
            // Also prints the trace to standard error, separately from the file.
            throwable.printStackTrace()
            val crashInfo = stackTrace.append(getStackTraceString(throwable))
            // use closes the writer, flushing the text, even if a println throws.
            printWriter.use { writer ->
                writer.println("Crash Log: $crashLogFileName")
                writer.println("Device Information:")
                writer.println(crashInfo)
            }
        }

        /**
         * Captures printStackTrace output, causes included, as a string through a StringWriter.
         */
        fun getStackTraceString(throwable: Throwable): String {
            val stringWriter = StringWriter()
            throwable.printStackTrace(PrintWriter(stringWriter))
            return stringWriter.toString()
        }
    }
}
