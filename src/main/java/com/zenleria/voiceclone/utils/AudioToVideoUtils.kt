/*
 * Turns an audio file into a video by chaining three FFmpeg runs over the cache paths kept in the
 * companion. First a jpg background becomes a silent video at videoTempPath. Next the input audio
 * is converted to targetAudioPath. Last, the two are mixed into videoPath. Each run starts in its
 * own GlobalScope coroutine, and only the previous run's completion callback launches the next
 * one, so the steps run strictly in order. The run tagged "1101" is the last: its completion
 * deletes the intermediate files, asks the media scanner to index the result and reports success,
 * while an error or cancel in any step ends the chain and clears the shared instance.
 */
package com.zenleria.voiceclone.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.util.Log
import com.garlator.lib_base.ext.hideLoading
import com.garlator.lib_base.utils.CacheUtil
import com.garlator.lib_base.utils.LogUtil
import com.coder.ffmpeg.call.CommonCallBack
import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils
import com.zenleria.voiceclone.R
import com.zenleria.voiceclone.base.App
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AudioToVideoUtils private constructor(
    private val context: Context,
    private val audioPath: String,
    private val videoPath: String,
    private val callback: AudioToVideoCallback
) {

    interface AudioToVideoCallback {
        fun onSuccess(successMessage: String)
        fun onProgress(progress: Int)
        fun onFail(errorMsg: String?)
    }

    /**
     * Entry point of the chain; it has to run first because it creates the temp directory that the
     * later steps write into.
     */
    fun imageToVideo() {
        if (!File(tempPath).exists()) {
            File(tempPath).mkdirs()
        }
        // R.mipmap.video_bg is passed with imagePath and the name 001.jpg, and the next step reads
        // jpg files from the image folder under externalCacheDir.
        Utils.saveToLocal(context, R.mipmap.video_bg, imagePath,"001.jpg")
        val imageDir: File = File(context.externalCacheDir, "image")
        GlobalScope.launch {
            executeFFmpegCommand(
                FFmpegUtils.image2Video(imageDir.absolutePath, "jpg", videoTempPath),
                "1001",
                ::handleNextStep
            )
        }
    }

    private fun handleNextStep() {
        GlobalScope.launch {
            executeFFmpegCommand(
                FFmpegUtils.transformAudio(audioPath, targetAudioPath),
                "1002",
                ::handleFinalStep
            )
        }
    }

    private fun handleFinalStep() {
        LogUtil.e("=====11====== $audioPath")
        LogUtil.e("=====22====== $videoPath")
        LogUtil.e("=====22====== $videoTempPath")
        GlobalScope.launch {
            executeFFmpegCommand(
                FFmpegUtils.mixAudioVideo(videoTempPath, targetAudioPath, videoPath),
                "1101"
            )
        }
    }

    /**
     * Runs one command and forwards its callbacks; nextStep is invoked only from onComplete, so a
     * failed or cancelled step never starts the following one, and the final step passes none.
     */
    private fun executeFFmpegCommand(
        command: Array<String>,
        successMessage: String,
        nextStep: (() -> Unit)? = null
    ) {
        FFmpegCommand.runCmd(command, object : CommonCallBack() {
            override fun onStart() {
                logStart()
            }

            override fun onComplete() {
                logComplete(successMessage)
                nextStep?.invoke()
            }

            override fun onCancel() {
                handleCancel()
            }

            override fun onProgress(progress: Int, pts: Long) {
                logProgress()
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                handleError(errorMsg)
            }
        })
    }

    private fun logStart() {
        Log.d("FFmpegCmd", "onStart")
        LogUtil.e("onStart==========================")
    }

    private fun logComplete(message: String) {
        LogUtil.e("onComplete==========================$message")
        // Only the final mix's tag triggers cleanup and success; completions of the earlier steps
        // just log.
        if (message == "1101") {
            CacheUtil.deleteDir(File(videoTempPath))
            CacheUtil.deleteDir(File(targetAudioPath))
            CacheUtil.deleteDir(File(imagePath))
            MediaScannerConnection.scanFile(
                context,
                arrayOf(videoPath),
                null,
                MediaScannerConnection.OnScanCompletedListener { path, uri ->
                    Log.i("ExternalStorage", "Scanned $path:")
                    Log.i("ExternalStorage", "-> uri=$uri")
                })
            callback.onSuccess(message)
            // Clearing the singleton here, and on an error or cancel, lets the next getInstance
            // call build a new job with its own paths and callback.
            instance = null
        }
    }

    private fun logProgress() {
        LogUtil.e("onProgress==========================")
        // Always reports 1, whatever progress and pts FFmpeg passes in.
        callback.onProgress(1)
    }

    /**
     * Deletes only the converted audio, and the callback is not notified.
     */
    private fun handleCancel() {
        hideLoading()
        CacheUtil.deleteDir(File(targetAudioPath))
        LogUtil.e("onCancel===============")
        instance = null
    }

    /**
     * Removes the converted audio and the image folder, then hands the message, which may be null,
     * to the callback.
     */
    private fun handleError(errorMsg: String?) {
        LogUtil.e("onError===============")
        CacheUtil.deleteDir(File(targetAudioPath))
        CacheUtil.deleteDir(File(imagePath))
        callback.onFail(errorMsg)
        instance = null
    }

    companion object {
        private var instance: AudioToVideoUtils? = null
        /**
         * These paths are built once from App.mContext when the companion loads, and every job
         * shares them.
         */
        var tempPath = App.mContext.externalCacheDir.toString() + File.separator + "temp"
        var videoTempPath = App.mContext.externalCacheDir.toString() + File.separator + "temp/222.mp4"
        val targetAudioPath = App.mContext.externalCacheDir.toString() + File.separator + "temp/target.aac"
        val imagePath = App.mContext.externalCacheDir.toString() + File.separator + "image" + File.separator

        fun getInstance(
            context: Context,
            audioPath: String,
            videoPath: String,
            callback: AudioToVideoCallback
        ): AudioToVideoUtils? {
            // Double-checked creation. While a job runs, later calls return it and ignore their own
            // arguments.
            if (instance == null) {
                synchronized(AudioToVideoUtils::class.java) {
                    if (instance == null) {
                        instance = AudioToVideoUtils(context, audioPath, videoPath, callback)
                    }
                }
            }
            return instance
        }
    }
}
