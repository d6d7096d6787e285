package net.sydalor.android.http;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * OkHttp's client under the name the comments socket (viafoura.ChatWebSocketListener) gives it:
 * built from an http.analyticsManager, it opens web sockets and shows its dispatcher.
 */
public final class videoState {
    public final OkHttpClient client;
    public final Dispatcher dispatcher;

    public videoState(analyticsManager builder) {
        this.client = builder.toBuilder().build();
        this.dispatcher = client.dispatcher();
    }

    public WebSocket newWebSocket(Request request, WebSocketListener listener) {
        return client.newWebSocket(request, listener);
    }
}
