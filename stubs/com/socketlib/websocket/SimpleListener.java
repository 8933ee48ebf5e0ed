// Stand-in for the websocket library's adapter (com.socketlib.websocket.SimpleListener): a
// SocketListener whose methods do nothing until overridden.
package com.socketlib.websocket;

public class SimpleListener implements SocketListener {
    @Override
    public void onConnected() {
    }

    @Override
    public void onConnectFailed(Throwable e) {
    }

    @Override
    public void onDisconnect() {
    }

    @Override
    public <T> void onMessage(String message, T data) {
    }
}
