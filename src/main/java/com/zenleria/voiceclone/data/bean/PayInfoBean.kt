/*
 * A Parcelable record of four fields that default to empty strings, or zero for tid.
 */
package com.zenleria.voiceclone.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayInfoBean(
    val tamount: String = "",
    val tid: Int = 0,
    val tname: String = "",
    val bean: String = "",
) : Parcelable
