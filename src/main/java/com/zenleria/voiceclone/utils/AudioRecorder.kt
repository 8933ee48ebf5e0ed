/*
 * Records 16 kHz mono 16-bit audio from the microphone through one shared instance. startRecord
 * opens an AudioRecord and a background thread that streams raw samples into RawAudio.pcm while
 * isRecording stays true. stopRecord clears the flag and joins that thread. The thread then stops
 * and releases the recorder and writes FinalAudio.wav, a 44-byte WAV header followed by the PCM
 * data. Both files sit in the app's external cache dir, and deleteFile removes them.
 */
package com.zenleria.voiceclone.utils

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.zenleria.voiceclone.base.App
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 录音：录制时写入 pcm 临时文件，停止后转成 externalCacheDir/FinalAudio.wav
 */
class AudioRecorder private constructor() {

    companion object {
        private const val SAMPLE_RATE = 16000
        private const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        private const val ENCODING = AudioFormat.ENCODING_PCM_16BIT

        private val instance = AudioRecorder()

        @JvmStatic
        fun getInstance(): AudioRecorder = instance
    }

    /**
     * Volatile, so the recording thread sees the false that stopRecord writes and leaves its read
     * loop.
     */
    @Volatile
    private var isRecording = false
    private var recordThread: Thread? = null

    /**
     * These getters rebuild the File from App.mContext.externalCacheDir each time they are read.
     */
    private val pcmFile get() = File(App.mContext.externalCacheDir, "RawAudio.pcm")
    private val wavFile get() = File(App.mContext.externalCacheDir, "FinalAudio.wav")

    @SuppressLint("MissingPermission")
    fun startRecord() {
        // The minimum buffer size serves both as AudioRecord's internal buffer and as the chunk
        // read on each loop.
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING)
        val audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize)
        isRecording = true
        audioRecord.startRecording()
        recordThread = Thread {
            val buffer = ByteArray(bufferSize)
            FileOutputStream(pcmFile).use { out ->
                while (isRecording) {
                    val read = audioRecord.read(buffer, 0, bufferSize)
                    // A zero or negative result, which is an error code, is skipped rather than
                    // written.
                    if (read > 0) {
                        out.write(buffer, 0, read)
                    }
                }
            }
            audioRecord.stop()
            audioRecord.release()
            // Runs on the recording thread after the PCM stream is closed, so the length that
            // pcmToWav reads is final.
            pcmToWav(pcmFile, wavFile)
        }
        recordThread?.start()
    }

    /**
     * 停止录音，返回时 FinalAudio.wav 已写好
     */
    fun stopRecord() {
        isRecording = false
        // join blocks the caller until the WAV is written; with no recording running, recordThread
        // is null and nothing waits.
        recordThread?.join()
        recordThread = null
    }

    /**
     * 删除 pcm 临时文件，all 为 true 时连同 wav 文件一起删除
     */
    fun deleteFile(all: Boolean) {
        pcmFile.delete()
        if (all) {
            wavFile.delete()
        }
    }

    private fun pcmToWav(pcm: File, wav: File) {
        val dataLen = pcm.length().toInt()
        // 16000 samples times 2 bytes gives 32000 bytes per second for mono 16-bit audio.
        val byteRate = SAMPLE_RATE * 2
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray())
        // The RIFF size counts everything after its own 8 bytes, the 36 header bytes plus the
        // data; for example 32000 data bytes give 32036.
        header.putInt(36 + dataLen)
        header.put("WAVE".toByteArray())
        header.put("fmt ".toByteArray())
        header.putInt(16)
        header.putShort(1)                  //PCM
        header.putShort(1)                  //单声道
        header.putInt(SAMPLE_RATE)
        header.putInt(byteRate)
        header.putShort(2)                  //每帧字节数
        header.putShort(16)                 //采样位数
        header.put("data".toByteArray())
        header.putInt(dataLen)
        FileOutputStream(wav).use { out ->
            out.write(header.array())
            pcm.inputStream().use { it.copyTo(out) }
        }
    }
}
