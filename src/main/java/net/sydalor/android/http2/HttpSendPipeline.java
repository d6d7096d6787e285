/*
 * Passes one of two ordered five-element lists of a values to the superclass and keeps a debug
 * flag. All ten values are created once in the static block and shared by every instance. Two
 * pipelines of the same kind therefore get new arrays that hold the same objects.
 */
package net.sydalor.android.http2;

import net.sydalor.android.b60.a;

public final class HttpSendPipeline extends net.sydalor.android.zp0.d {
    public static final a Engine;
    public static final a Monitoring;
    public static final a Receive;
    public static final a ReceiveBefore;
    public static final a ReceiveState;
    public static final a Render;
    public static final a Send;
    public static final a SendBefore;
    public static final a SendState;
    public static final a Transform;
    public final int kind;
    public final boolean debug;

    static {
        SendBefore = new a("Before", 3);
        SendState = new a("State", 3);
        Transform = new a("Transform", 3);
        Render = new a("Render", 3);
        Send = new a("Send", 3);
        // ReceiveBefore and ReceiveState reuse the names Before and State, but they are separate
        // objects from SendBefore and SendState.
        ReceiveBefore = new a("Before", 3);
        ReceiveState = new a("State", 3);
        Monitoring = new a("Monitoring", 3);
        Engine = new a("Engine", 3);
        Receive = new a("Receive", 3);
    }

    // kind 1 builds the receive phases, any other kind the send phases
    public HttpSendPipeline(boolean debug, int kind) {
        super(kind == 1
                ? new a[] {ReceiveBefore, ReceiveState, Monitoring, Engine, Receive}
                : new a[] {SendBefore, SendState, Transform, Render, Send});
        this.kind = kind;
        this.debug = debug;
    }

    @Override
    public boolean d() {
        switch (this.kind) {
            case 0:
                return this.debug;
            default:
                return this.debug;
        }
    }
}
