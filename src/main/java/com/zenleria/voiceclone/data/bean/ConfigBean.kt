/*
 * Every field has a default, so a ConfigBean() built with no arguments holds a limit of 800 and no
 * texts.
 */
package com.zenleria.voiceclone.data.bean

/**
 * 配置信息：fontInfo 为输入字数上限，activeInfo 为示例文本
 */
data class ConfigBean(
    val fontInfo: FontInfo = FontInfo(),
    val activeInfo: List<ActiveInfo> = listOf(),
) {

    data class FontInfo(
        val config_cent: Int = 800
    )

    data class ActiveInfo(
        val config_cent: String = ""
    )
}
