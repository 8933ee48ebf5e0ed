// Stand-in for the websocket library's listener (com.socketlib.websocket.SocketListener). The
// manager calls it on the main thread. data is always null here: messages arrive as text only.
package com.socketlib.websocket;

public interface SocketListener {
    void onConnected();

    void onConnectFailed(Throwable e);

    void onDisconnect();

    <T> void onMessage(String message, T data);
}
