// Stand-in for the websocket library's connection (com.socketlib.websocket.WebSocketManager), on
// OkHttp's WebSocket. Listener calls are posted to the main thread, as the app's listeners touch
// views. Only the socket opened last reports: one replaced by reconnect() or closed by disConnect()
// says nothing more.
package com.socketlib.websocket;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketManager {
    private static final OkHttpClient client = new OkHttpClient();

    private WebSocketSetting setting;
    private volatile WebSocket webSocket;
    private final CopyOnWriteArrayList<SocketListener> listeners = new CopyOnWriteArrayList<>();
    private String token;
    private int index;

    WebSocketManager(WebSocketSetting setting) {
        this.setting = setting;
    }

    public void reconnect(WebSocketSetting setting) {
        this.setting = setting;
        reconnect();
    }

    /** Closes the current socket, if any, and opens a new one with the current setting. */
    public synchronized void reconnect() {
        if (webSocket != null) {
            webSocket.close(1000, null);
        }
        OkHttpClient socketClient = client.newBuilder()
                .connectTimeout(setting.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .pingInterval(setting.getConnectionLostTimeout(), TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(setting.getConnectUrl()).build();
        webSocket = socketClient.newWebSocket(request, new Listener());
    }

    /** A listener already added is not added twice. */
    public void addListener(SocketListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void send(String text) {
        WebSocket socket = webSocket;
        if (socket != null) {
            socket.send(text);
        }
    }

    /** Removes the listener, then closes the socket; no listener hears of this close. */
    public synchronized void disConnect(SocketListener listener) {
        listeners.remove(listener);
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private void dispatch(WebSocket socket, Consumer<SocketListener> call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (socket != webSocket) {
                return;
            }
            for (SocketListener listener : listeners) {
                call.accept(listener);
            }
        });
    }

    private class Listener extends WebSocketListener {
        private boolean opened;

        @Override
        public void onOpen(WebSocket socket, Response response) {
            opened = true;
            dispatch(socket, SocketListener::onConnected);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            dispatch(socket, listener -> listener.onMessage(text, null));
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            dispatch(socket, SocketListener::onDisconnect);
        }

        /** Before the socket opened this is a failed connect; after, a lost connection. */
        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            if (opened) {
                dispatch(socket, SocketListener::onDisconnect);
            } else {
                dispatch(socket, listener -> listener.onConnectFailed(t));
            }
        }
    }
}
