/*
 * Downloads a URL to a file with one shared OkHttpClient. The request is enqueued, and the
 * response callback streams the body to saveDir/fileName in 8 KB chunks while reporting progress
 * as a percentage. The listener is called on OkHttp's thread: a network error or any exception
 * while writing goes to onDownloadFailed, otherwise onDownloadSuccess gets the written file. The
 * response is closed in every case.
 */
package com.zenleria.voiceclone.utils

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 文件下载：在 OkHttp 的后台线程下载并回调，回调不在主线程
 */
class DownloadUtil private constructor() {

    companion object {
        private var downloadUtil: DownloadUtil? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        fun get(): DownloadUtil? {
            if (downloadUtil == null) {
                downloadUtil = DownloadUtil()
            }
            return downloadUtil
        }
    }

    private val okHttpClient = OkHttpClient()

    /**
     * @param url 下载地址
     * @param saveDir 保存目录，以分隔符结尾
     * @param fileName 保存的文件名
     */
    fun download(url: String, saveDir: String, fileName: String, listener: OnDownloadListener) {
        val request = Request.Builder().url(url).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onDownloadFailed(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    if (!response.isSuccessful) {
                        // A status outside 200 to 299 becomes an IOException, so it takes the same
                        // onDownloadFailed path as a write error.
                        throw IOException("下载失败：${response.code}")
                    }
                    val body = response.body!!
                    val total = body.contentLength()
                    // mkdirs does nothing if the directory exists, and FileOutputStream overwrites
                    // any file of the same name.
                    File(saveDir).mkdirs()
                    val file = File(saveDir, fileName)
                    body.byteStream().use { input ->
                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(8192)
                            var sum = 0L
                            var len = input.read(buffer)
                            while (len != -1) {
                                output.write(buffer, 0, len)
                                sum += len
                                // contentLength is -1 when the server sends no length, and then no
                                // progress is reported; with a known length, 8192 of 16384 bytes
                                // reports 50.
                                if (total > 0) {
                                    // sum times 100 is computed as a Long before the division, so
                                    // a large file does not overflow an Int there.
                                    listener.onDownloading((sum * 100 / total).toInt())
                                }
                                len = input.read(buffer)
                            }
                        }
                    }
                    listener.onDownloadSuccess(file)
                } catch (e: Exception) {
                    listener.onDownloadFailed(e)
                } finally {
                    response.close()
                }
            }
        })
    }

    interface OnDownloadListener {
        fun onDownloadSuccess(file: File?)

        fun onDownloading(progress: Int)

        fun onDownloadFailed(e: Exception?)
    }
}
