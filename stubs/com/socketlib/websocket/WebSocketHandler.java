// Stand-in for the websocket library's registry (com.socketlib.websocket.WebSocketHandler): one
// default WebSocketManager plus managers kept by key. Making a manager does not connect; its
// reconnect() does.
package com.socketlib.websocket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WebSocketHandler {
    private static WebSocketManager defaultWebSocket;
    private static final Map<String, WebSocketManager> webSockets = new ConcurrentHashMap<>();

    /** Makes the default manager on the first call; later calls return it unchanged. */
    public static synchronized WebSocketManager init(WebSocketSetting setting) {
        if (defaultWebSocket == null) {
            defaultWebSocket = new WebSocketManager(setting);
        }
        return defaultWebSocket;
    }

    /** Null until init has been called. */
    public static WebSocketManager getDefault() {
        return defaultWebSocket;
    }

    /** Makes the manager for key on the first call; later calls return it unchanged. */
    public static WebSocketManager initGeneralWebSocket(String key, WebSocketSetting setting) {
        return webSockets.computeIfAbsent(key, k -> new WebSocketManager(setting));
    }

    public static WebSocketManager getWebSocket(String key) {
        return webSockets.get(key);
    }
}
