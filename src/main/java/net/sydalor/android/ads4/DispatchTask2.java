/*
 * A Runnable that delivers one payload to a PayloadHandler. The method it calls on run is chosen
 * by kind, which is stored when the task is built.
 */
package net.sydalor.android.ads4;

public final class DispatchTask2 implements Runnable {
    public final int kind;
    public final PayloadHandler target;
    public final TrackedPayload payload;

    public DispatchTask2(PayloadHandler target, EventPayload event, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.target = target;
                // The constructor does the same thing for every kind, and it throws
                // ClassCastException if the event is not a TrackedPayload.
                payload = (TrackedPayload) event;
                return;
            default:
                this.target = target;
                payload = (TrackedPayload) event;
                return;
        }
    }

    @Override
    public final void run() {
        // A kind of 0 calls handle; any other value, including 1, calls handleSecondary.
        switch (kind) {
            case 0:
                target.handle((EventPayload) payload);
                return;
            default:
                target.handleSecondary((EventPayload) payload);
                return;
        }
    }
}
