package com.zenleria.voiceclone.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 版本更新配置
 */
@Parcelize
data class CheckUPdataBean(
    val channel: String = "",
    val vercode: Int = 0,
    val vername: String = "",
    val size: String = "",
    val is_update: Int = 0,//是否需要强制更新
    var download_url: String = "",//下载地址
    var file_md: String = "",
    var content: String = ""
) : Parcelable
