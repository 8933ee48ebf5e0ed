/*
 * Integer constants marking a codec type, video as 1 and audio as 2.
 */
package com.coder.ffmpeg.annotation

/**
 * 编解码器的属性
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class CodecProperty {
    companion object {

        /**
         * 视频
         */
        const val VIDEO = 1;

        /**
         * 音频
         */
        const val AUDIO = 2;
    }
}
