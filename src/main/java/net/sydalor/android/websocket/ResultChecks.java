/*
 * Adapts OkHttp's WebSocketListener to handler methods that subclasses override; the defaults do
 * nothing. The final overrides wrap the socket in a new WebSocketHandle for open, message and
 * closing. Closed and failure get the raw socket instead.
 */
package net.sydalor.android.websocket;

import net.sydalor.android.http.WebSocketHandle;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * OkHttp's web socket listener in the shape the comments socket (viafoura.ChatWebSocketListener)
 * overrides: OkHttp's calls come to the methods below (a failure's Throwable as an Exception, a
 * binary message as its UTF-8 text).
 */
public abstract class ResultChecks extends WebSocketListener {

    public void onOpen(WebSocketHandle webSocket, Response response) {
    }

    public void onMessage(WebSocketHandle webSocket, String text) {
    }

    public void onClosing(WebSocketHandle webSocket, int code, String reason) {
    }

    public void onClosed(WebSocket webSocket, String reason) {
    }

    public void onFailure(WebSocket webSocket, Exception t) {
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        onOpen(new WebSocketHandle(webSocket), response);
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        onMessage(new WebSocketHandle(webSocket), text);
    }

    @Override
    public final void onMessage(WebSocket webSocket, ByteString bytes) {
        // Binary frames are decoded as UTF-8 and reach the same handler as text frames.
        onMessage(new WebSocketHandle(webSocket), bytes.utf8());
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        onClosing(new WebSocketHandle(webSocket), code, reason);
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        // The close code is dropped here; only the reason is passed on.
        onClosed(webSocket, reason);
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // An Exception is passed as it is, while any other Throwable, such as an Error, is wrapped
        // as the cause of a new Exception; the response is dropped.
        onFailure(webSocket, t instanceof Exception ? (Exception) t : new Exception(t));
    }
}
