/*
 * Parcelable voice-library entry with three string fields, each defaulting to an empty string.
 */
package com.zenleria.voiceclone.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceLibraryBean(
    val auName: String = "",
    val wavId: String = "",
    val demoAudioAddr: String = "",
) : Parcelable
