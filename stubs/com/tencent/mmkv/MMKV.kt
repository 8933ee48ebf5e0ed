// Stand-in for MMKV (com.tencent.mmkv), a native key-value store that cannot load on the JVM.
// Each MMKV id is a SharedPreferences file of the context last given to initialize().
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val mmapID: String) {

    // Looked up on every call, so an instance kept across a new initialize() uses the new context.
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences(mmapID, Context.MODE_PRIVATE)

    /**
     * Real MMKV's encode returns a Boolean for success; these return nothing.
     */
    fun encode(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun encode(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun encode(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun decodeInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun decodeBool(key: String): Boolean = prefs.getBoolean(key, false)

    companion object {
        private lateinit var context: Context

        /**
         * Returns the directory the real library would keep its files in.
         */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV = MMKV(mmapID)
    }
}
