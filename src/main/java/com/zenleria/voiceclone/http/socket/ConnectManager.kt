package com.zenleria.voiceclone.http.socket

import com.socketlib.websocket.WebSocketHandler
import com.socketlib.websocket.WebSocketSetting

var count = 0
fun connectSocker() {
    val setting = WebSocketSetting()
    setting.setConnectUrl("ws://203.0.113.10:9090/ws") //必选
    setting.setConnectTimeout(15000) //单位毫秒
    setting.setConnectionLostTimeout(25) //单位秒
    setting.setReconnectFrequency(1)
    setting.setReconnectWithNetworkChanged(false)
    WebSocketHandler.init(setting).reconnect()
}
