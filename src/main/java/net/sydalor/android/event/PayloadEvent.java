package net.sydalor.android.event;

/** An event that carries a payload to a Dispatcher. */
public final class PayloadEvent {
    public final Object payload;

    public PayloadEvent(Object payload) {
        this.payload = payload;
    }
}
