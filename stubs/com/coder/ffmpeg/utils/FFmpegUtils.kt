// Stand-in for the FFmpegCommand library's command builders (com.coder.ffmpeg.utils.FFmpegUtils):
// each returns an ffmpeg argument array, built with CommandParams, for FFmpegCommand.runCmd.
package com.coder.ffmpeg.utils

object FFmpegUtils {

    /** Keeps duration seconds of srcFile from startTime seconds on. */
    fun cutAudio(srcFile: String, startTime: Int, duration: Int, targetFile: String): Array<String> {
        return CommandParams()
            .append("-i").append(srcFile)
            .append("-ss").append(startTime)
            .append("-t").append(duration)
            .append(targetFile)
            .get()
    }

    /**
     * volume scales loudness; intonation raises or lowers the pitch by that factor (played at
     * sampleRate * intonation, resampled back to sampleRate, tempo put back by 1 / intonation);
     * speed then changes the tempo without touching the pitch. sampleRate is srcFile's own rate.
     */
    fun changeMethod(
        srcFile: String,
        volume: Float,
        intonation: Float,
        speed: Float,
        sampleRate: Int,
        targetFile: String
    ): Array<String> {
        val filter = "asetrate=${(sampleRate * intonation).toInt()},aresample=$sampleRate," +
                "atempo=${1 / intonation},atempo=$speed,volume=$volume"
        return CommandParams()
            .append("-i").append(srcFile)
            .append("-af").append(filter)
            .append(targetFile)
            .get()
    }

    /**
     * Makes a video of the images in srcDir whose names end in "." + format, in name order, one per
     * second; sizes are rounded down to even numbers, as H.264 needs.
     */
    fun image2Video(srcDir: String, format: String, targetFile: String): Array<String> {
        return CommandParams()
            .append("-framerate").append(1)
            .append("-pattern_type").append("glob")
            .append("-i").append("$srcDir/*.$format")
            .append("-vf").append("scale=trunc(iw/2)*2:trunc(ih/2)*2")
            .append("-c:v").append("libx264")
            .append("-pix_fmt").append("yuv420p")
            .append(targetFile)
            .get()
    }

    /** Re-encodes srcFile's audio; the codec follows targetFile's extension (.aac gives AAC). */
    fun transformAudio(srcFile: String, targetFile: String): Array<String> {
        return CommandParams()
            .append("-i").append(srcFile)
            .append("-vn")
            .append(targetFile)
            .get()
    }

    /** The video of videoFile (copied) with the audio of audioFile (as AAC). */
    fun mixAudioVideo(videoFile: String, audioFile: String, targetFile: String): Array<String> {
        return CommandParams()
            .append("-i").append(videoFile)
            .append("-i").append(audioFile)
            .append("-map").append("0:v:0")
            .append("-map").append("1:a:0")
            .append("-c:v").append("copy")
            .append("-c:a").append("aac")
            .append(targetFile)
            .get()
    }
}
