package com.garlator.lib_base.data.local

/**
 * The server's host:port comes from the system property "voiceclone.server", read on every call.
 */
object IpManager {

    private val host: String
        get() = System.getProperty("voiceclone.server") ?: "127.0.0.1:8090"

    fun getDefaultIP(): String = "http://$host/"

    fun getSocketAddress(token: String): String = "ws://$host/ws?token=$token"
}
