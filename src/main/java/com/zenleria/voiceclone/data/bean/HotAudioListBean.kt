/*
 * A numbered, named group whose nullable hot list nests Parcelable HotBean audio entries.
 */
package com.zenleria.voiceclone.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HotAudioListBean(
    var id: Int = 0,
    var name: String? = null,
    var hot: List<HotBean>? = null
):Parcelable {

    /**
     * Every field is a non-null String, defaulting to empty.
     */
    @Parcelize
    data class HotBean(
        val audio_addr: String = "",
        val id: String = "",
        val name: String = "",
        val pid: String = "",
        val vip: String = ""
    ):Parcelable
}
