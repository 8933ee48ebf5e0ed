/*
 * Parcelable user record; fields default to empty or zero, and only vip_time can be reassigned
 * after construction.
 */
package com.zenleria.voiceclone.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    val mobile: String = "",
    val avatar: String = "",
    val username: String = "",
    val token: String = "",
    val bean: String = "",
    val vip_status: Int = 0,
    var vip_time: String = "",
) : Parcelable
