/*
 * Wraps one MMKV store, opened lazily under a fixed ID on first use, to save and read strings,
 * ints and booleans under the key constants declared at the end. Reads turn absent values into
 * defaults: getString gives an empty string and getInt gives -1.
 */
package com.garlator.lib_base.utils

import com.tencent.mmkv.MMKV

object MMKVUtils {
    fun saveString(key: String, data: String) {
        mmkv.encode(key, data)
    }

    fun saveInt(key: String, data: Int) {
        mmkv.encode(key, data)
    }

    fun saveBooble(key: String, data: Boolean) {
        mmkv.encode(key, data)
    }

    /**
     * A null or empty stored value both come back as an empty string, so callers never get null
     * here.
     */
    fun getString(key: String): String? =
        if (mmkv.decodeString(key).isNullOrEmpty()) "" else mmkv.decodeString(key)

    fun getInt(key: String): Int = mmkv.decodeInt(key, -1)

    fun getBooble(key: String): Boolean = mmkv.decodeBool(key)

    private val mmkv by lazy { MMKV.mmkvWithID(MMKV_MAP_ID) }

    private const val MMKV_MAP_ID = "voice_app"

    /**
     * 数据储存
     */
    //设置中录音选择
    const val SELECT_WAVID = "select_wid"

    //频道名称
    const val CHANNEL_NAME = "channel_name"

    //wav保存地址
    const val WAV_ADDR = "wav_addr"

    //版本号
    const val VER_CODE = "ver_code"

    //当前wavId
    const val WAV_ID = "wav_id"

    //配置信息
    const val CONFIG_INFO = "config_info"

    //wavName
    const val WAV_NAME = "wav_name"

    //当前的设置菜单
    const val SELECT_SET_MENU = "set_menu"

    //用户协议
    const val USER_AGREEMENT = "UserAgreement"
}
