/*
 * Sorts items by HotAudioListBean id; each argument is cast, so other element types throw.
 */
package com.zenleria.voiceclone.ui.activity

import com.zenleria.voiceclone.data.bean.HotAudioListBean

class HotVoiceListActicityIdComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as HotAudioListBean).id, (o2 as HotAudioListBean).id)
    }
}
