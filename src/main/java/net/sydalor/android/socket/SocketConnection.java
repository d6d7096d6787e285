package net.sydalor.android.socket;

import java.io.IOException;
import java.util.function.Supplier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okio.Timeout;

/**
 * The comments socket as the controller's cleanUp reaches it: its call, whose cancel cancels the
 * socket open at that time (the listener opens a new one after each close; OkHttp's web socket
 * keeps its own call to itself).
 */
public final class SocketConnection {
    public final Supplier<WebSocket> socket;
    public final Call call;

    public SocketConnection(Supplier<WebSocket> socket) {
        this.socket = socket;
        this.call = new SocketCall();
    }

    /** The socket's upgrade call: only cancel and its state are the socket's; it runs no request. */
    private final class SocketCall implements Call {
        private boolean canceled;

        @Override
        public Request request() {
            return socket.get().request();
        }

        @Override
        public Response execute() throws IOException {
            throw new IllegalStateException("Already Executed");
        }

        @Override
        public void enqueue(Callback responseCallback) {
            throw new IllegalStateException("Already Executed");
        }

        @Override
        public void cancel() {
            canceled = true;
            WebSocket current = socket.get();
            if (current != null) {
                current.cancel();
            }
        }

        @Override
        public boolean isExecuted() {
            return true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }

        @Override
        public Call clone() {
            throw new UnsupportedOperationException("a web socket's call is not run again");
        }
    }
}
