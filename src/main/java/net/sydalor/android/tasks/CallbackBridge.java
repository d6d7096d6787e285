package net.sydalor.android.tasks;

import java.util.function.Consumer;

/**
 * A finished request's body, or null on failure, to the callback: network.CallbackAdapter under
 * the name a review's replies page, request code 24.
 */
public final class CallbackBridge<T> extends net.sydalor.android.network.CallbackAdapter<T> {
    public CallbackBridge(Consumer<T> callback, int kind) {
        super(callback, kind);
    }
}
