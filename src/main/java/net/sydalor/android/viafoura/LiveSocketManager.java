package net.sydalor.android.viafoura;

import android.os.CountDownTimer;

import com.dorvolia.src.model.local.VFCommentsContainerType;

import java.util.UUID;

import net.sydalor.android.socket.SocketConnection;

/**
 * The comments controller's live socket: the ChatWebSocketListener that CommentsLoader starts
 * (none when it could not be built: then nothing is sent and nothing is cancelled). Its heartbeat
 * timer and its connection are what the controller's cleanUp stops.
 */
public final class LiveSocketManager {
    public final ChatWebSocketListener listener;
    public final CountDownTimer reconnectTimer;
    public SocketConnection connection;

    public LiveSocketManager(ChatWebSocketListener listener) {
        this.listener = listener;
        this.reconnectTimer = listener == null ? null : listener.heartbeatTimer;
        this.connection = listener == null ? null : new SocketConnection(() -> listener.webSocket);
    }

    /** Subscribes to a container's live events (remembered, so a reconnect sends it again). */
    public void subscribe(UUID containerUuid, UUID threadUuid, VFCommentsContainerType type, PendingSubscription pending) {
        if (listener != null) {
            listener.subscribeContainer(containerUuid, threadUuid, type, pending);
        }
    }

    /**
     * Opens the socket when it has none (the listener opens one when built and again after each
     * close, sending its remembered subscriptions again).
     */
    public void connect(PendingSubscription pending) {
        if (listener != null && listener.webSocket == null) {
            listener.connect();
        }
    }
}
