/*
 * Parcelable audio entry record; every field has a default, so no-argument construction works.
 */
package com.zenleria.voiceclone.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecialHotAudioBean(
    val addr: String = "",
    val name: String = "",
    val pid: Int = 0,
    val vip: String = "",
    val id: String = ""
) : Parcelable
