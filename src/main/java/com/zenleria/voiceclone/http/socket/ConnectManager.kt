/*
 * Configures the websocket library with a URL built from the current user token, a 15-second
 * connect timeout, a 25-second lost-connection timeout and no reconnect on network change, then
 * initializes it and reconnects.
 */
package com.zenleria.voiceclone.http.socket

import com.garlator.lib_base.data.local.IpManager
import com.socketlib.websocket.WebSocketHandler
import com.socketlib.websocket.WebSocketSetting
import com.zenleria.voiceclone.data.UserManager

var count = 0
fun connectSocker() {
    val setting = WebSocketSetting()
    setting.setConnectUrl(IpManager.getSocketAddress(UserManager.token)) //必选
    setting.setConnectTimeout(15000) //单位毫秒
    setting.setConnectionLostTimeout(25) //单位秒
    setting.setReconnectFrequency(1)
    setting.setReconnectWithNetworkChanged(false)
    WebSocketHandler.init(setting).reconnect()
}
