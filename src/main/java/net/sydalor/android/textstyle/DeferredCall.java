/*
 * Deferred function whose work depends on kind. Kind 0 asks a k0 brush for its shader at the
 * stored size. Any other kind runs one ping round on a web socket object: under its lock it checks
 * that the socket is usable and whether the last ping is still unanswered, then either reports a
 * timeout failure or sends a ping frame. The default branch always returns the stored value,
 * whichever path it takes.
 */
package net.sydalor.android.textstyle;

import java.io.IOException;
import java.net.SocketTimeoutException;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.bx0.m;
import net.sydalor.android.ha.t;
import net.sydalor.android.p4.k0;
import net.sydalor.android.p4.n;

public final class DeferredCall implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final long value;

    public DeferredCall(Object obj, long storedValue, int i) {
        this.kind = i;
        this.target = obj;
        this.value = storedValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                n brush = (n) this.target;
                long size = this.value;
                return ((k0) brush).b(size);
            default:
                net.sydalor.android.yw0.e webSocket = (net.sydalor.android.yw0.e) this.target;
                long storedValue = this.value;
                ping:
                {
                    net.sydalor.android.yw0.i writer;
                    int pingCount;
                    synchronized (webSocket) {
                        // With u_2 set, or with no writer, the round ends at once without a ping
                        // or a failure.
                        if (webSocket.u_2) {
                            break ping;
                        }
                        writer = webSocket.k;
                        if (writer == null) {
                            break ping;
                        }
                        // -1 means the previous ping was answered
                        if (webSocket.w) {
                            // Read before the increment, so v = 3 gives pingCount 3, and 2 is
                            // passed into the message as pingCount - 1.
                            pingCount = webSocket.v;
                        } else {
                            pingCount = -1;
                        }
                        // The counter rises and w is set on every round that gets past the checks,
                        // all under the lock.
                        webSocket.v++;
                        webSocket.w = true;
                    }
                    // A pending unanswered ping fails the socket through c, and no new ping is
                    // sent.
                    if (pingCount != -1) {
                        net.sydalor.android.yw0.e.c(webSocket,
                                new SocketTimeoutException(t.g(pingCount - 1, " successful ping/pongs)",
                                        new StringBuilder("sent ping but didn't receive pong within ").append(webSocket.c_3)
                                                .append("ms (after "))), null, 2);
                    } else {
                        try {
                            m payload = m.e;
                            Intrinsics.checkNotNullParameter(payload, "payload");
                            // Opcode 9 is the ping frame in the WebSocket standard; writing
                            // happens outside the lock.
                            writer.a(9, payload);
                        } catch (IOException ioException) {
                            // A write error goes through the same failure path as a timeout.
                            net.sydalor.android.yw0.e.c(webSocket, ioException, null, 2);
                        }
                    }
                }
                return storedValue;
        }
    }
}
