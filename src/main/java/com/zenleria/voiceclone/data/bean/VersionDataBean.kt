/*
 * Parcelable version-check record; each field defaults to an empty string or zero, so a
 * no-argument instance can be built.
 */
package com.zenleria.voiceclone.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VersionDataBean(
    val channel: String = "",
    val vercode: Int = 0,
    val vername: String = "",
    val size: String = "",
    val is_update: Int = 0,
    val download_url: String = "",
    val file_md: String = "",
    val content: String = "",
) : Parcelable
