// Stand-in for the FFmpegCommand library's native runner (com.coder.ffmpeg.jni.FFmpegCommand): it
// runs the machine's ffmpeg program with the command array (whose first element is "ffmpeg", as
// CommandParams builds it) and reports through the callback.
package com.coder.ffmpeg.jni

import com.coder.ffmpeg.call.CommonCallBack
import java.io.IOException

object FFmpegCommand {
    private val DURATION = Regex("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)")
    private val PROGRESS_LINE = Regex("[a-z_0-9]+=.*")

    /**
     * Blocks until ffmpeg exits and calls back on the calling thread. onProgress gets the percent of
     * the longest input written so far and the output time in microseconds; onError gets ffmpeg's
     * exit code and last log line.
     */
    fun runCmd(cmd: Array<String>, callBack: CommonCallBack?) {
        callBack?.onStart()
        // -progress writes key=value lines to stdout; stderr is joined to it so one reader drains both.
        val args = listOf(cmd[0], "-nostats", "-progress", "pipe:1") + cmd.drop(1)
        val process = try {
            ProcessBuilder(args).redirectErrorStream(true).start()
        } catch (e: IOException) {
            callBack?.onError(-1, e.message)
            return
        }
        var durationUs = 0L
        var lastLog = ""
        process.inputStream.bufferedReader().forEachLine { line ->
            val duration = DURATION.find(line)
            if (duration != null) {
                val (h, m, s) = duration.destructured
                durationUs = maxOf(durationUs, ((h.toLong() * 3600 + m.toLong() * 60 + s.toDouble()) * 1_000_000).toLong())
            }
            if (line.startsWith("out_time_us=")) {
                val pts = line.substringAfter('=').toLongOrNull() ?: 0L
                val progress = if (durationUs > 0) minOf(100L, pts * 100 / durationUs).toInt() else 0
                callBack?.onProgress(progress, pts)
            } else if (!line.matches(PROGRESS_LINE)) {
                lastLog = line
            }
        }
        val code = process.waitFor()
        if (code == 0) {
            callBack?.onComplete()
        } else {
            callBack?.onError(code, lastLog)
        }
    }
}
