/*
 * Two file helpers. One decodes a drawable resource, creates dirPath and writes the image there as
 * a JPEG at quality 100. The other reads a whole file into memory and returns it as single-line
 * Base64.
 */
package com.zenleria.voiceclone.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File
import java.io.FileOutputStream

object Utils {

    /**
     * 把图片资源保存成 dirPath 下的 jpg 文件
     */
    fun saveToLocal(context: Context, resId: Int, dirPath: String, fileName: String) {
        val bitmap = BitmapFactory.decodeResource(context.resources, resId)
        File(dirPath).mkdirs()
        FileOutputStream(File(dirPath, fileName)).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }

    /**
     * 把音频文件编码成 Base64 字符串（不换行）
     */
    fun encodeAudioFileToBase64(path: String): String {
        return Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
    }
}
