/*
 * Keeps the login state in MMKV under fixed keys. The token decides whether a user is logged in,
 * and the user is stored as Gson JSON and read back to check VIP status. logout blanks the token,
 * user and beans, while the last user name and client id stay.
 */
package com.zenleria.voiceclone.data

import com.garlator.lib_base.utils.MMKVUtils
import com.google.gson.Gson
import com.zenleria.voiceclone.data.bean.User

/**
 * 登录用户信息，保存在 MMKV 中
 */
object UserManager {

    private const val TOKEN = "token"
    private const val LAST_USER_NAME = "last_user_name"
    private const val CLIENT_ID = "client_id"
    private const val USER = "user"
    private const val BEANS = "beans"

    val token: String
        get() = MMKVUtils.getString(TOKEN) ?: ""

    //最后一次登录的手机号，退出登录后保留
    val lastUserName: String
        get() = MMKVUtils.getString(LAST_USER_NAME) ?: ""

    //推送注册id
    val clientID: String
        get() = MMKVUtils.getString(CLIENT_ID) ?: ""

    /**
     * Any non-empty token counts as logged in; after logout the token is "" and this returns
     * false.
     */
    fun isLogin(): Boolean = token.isNotEmpty()

    fun saveToken(token: String) {
        MMKVUtils.saveString(TOKEN, token)
    }

    fun saveLastUserName(name: String) {
        MMKVUtils.saveString(LAST_USER_NAME, name)
    }

    fun saveClientID(id: String) {
        MMKVUtils.saveString(CLIENT_ID, id)
    }

    fun saveUser(user: User) {
        MMKVUtils.saveString(USER, Gson().toJson(user))
    }

    fun saveBeans(beans: String) {
        MMKVUtils.saveString(BEANS, beans)
    }

    fun getBeans(): String = MMKVUtils.getString(BEANS) ?: ""

    fun isVip(): Boolean {
        val json = MMKVUtils.getString(USER)
        if (json.isNullOrEmpty()) {
            return false
        }
        // A blank or missing user already returned false above; otherwise vip_status must be
        // exactly 1.
        return Gson().fromJson(json, User::class.java).vip_status == 1
    }

    //退出登录，清除本地登录信息
    fun logout() {
        MMKVUtils.saveString(TOKEN, "")
        MMKVUtils.saveString(USER, "")
        MMKVUtils.saveString(BEANS, "")
    }
}
