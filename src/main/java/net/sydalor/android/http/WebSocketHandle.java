package net.sydalor.android.http;

import okhttp3.Request;
import okhttp3.WebSocket;
import okio.ByteString;

/**
 * An OkHttp web socket as the comments SDK's socket listener receives it (websocket.ResultChecks
 * hands it to onOpen, onMessage and onClosing); every call goes to the socket it wraps.
 */
public final class WebSocketHandle implements WebSocket {
    public final WebSocket socket;

    public WebSocketHandle(WebSocket socket) {
        this.socket = socket;
    }

    @Override
    public Request request() {
        return socket.request();
    }

    @Override
    public long queueSize() {
        return socket.queueSize();
    }

    @Override
    public boolean send(String text) {
        return socket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return socket.send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        return socket.close(code, reason);
    }

    @Override
    public void cancel() {
        socket.cancel();
    }
}
