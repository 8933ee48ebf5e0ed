package com.coder.ffmpeg.model

/**
 * 编解码的信息
 *
 * @param id 编解码器id
 * @param name 名称
 * @param type 类型
 */
data class CodecInfo(
    val id: Int,
    val name: String,
    val type: Int
) {
    /**
     * Renders all three fields, for example "id = 27, name = h264, type = 1".
     */
    override fun toString(): String {
        return "id = $id, name = $name, type = $type"
    }
}
