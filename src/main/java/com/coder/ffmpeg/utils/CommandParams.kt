/*
 * Builds an ffmpeg argument array. Each instance starts with "ffmpeg" and "-y", chained append
 * calls add tokens in order, and get copies them into a new array.
 */
package com.coder.ffmpeg.utils

open class CommandParams {
    private val data = mutableListOf<String>()

    init {
        data.add("ffmpeg")
        data.add("-y")
    }

    fun append(param: String): CommandParams {
        data.add(param)
        return this;
    }

    /**
     * A null value is added as the text "null".
     */
    fun append(param: Int?): CommandParams {
        data.add(param.toString())
        return this;
    }

    fun append(param: Long?): CommandParams {
        data.add(param.toString())
        return this;
    }


    fun remove(param: String): CommandParams {
        // Walks backwards so removeAt does not shift tokens still to be checked; every equal token
        // is removed.
        for (i in data.size - 1 downTo 0) {
            if (param == data[i]) {
                data.removeAt(i)
            }
        }
        return this;
    }

    fun clear(): CommandParams {
        // Also drops the leading "ffmpeg" and "-y".
        data.clear()
        return this;
    }

    fun get(): Array<String> {
        return data.toTypedArray();
    }
}
