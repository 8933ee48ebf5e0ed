package com.zenleria.voiceclone.ui.fragment.model

import com.google.gson.reflect.TypeToken
import com.zenleria.voiceclone.data.bean.VoiceLibraryBean

/**
 * 用来设置反序列化类型的
 */
class VoiceLibraryViewModelAudioListType internal constructor() : TypeToken<List<VoiceLibraryBean>>() {
}
