package net.sydalor.android.queue;

import java.util.function.Consumer;

/**
 * A finished request's body, or null on failure, to the callback: network.CallbackAdapter under
 * the name the comment row's review dislike gives it (request code 25).
 */
public final class EnqueueCallback<T> extends net.sydalor.android.network.CallbackAdapter<T> {
    public EnqueueCallback(Consumer<T> callback, int kind) {
        super(callback, kind);
    }
}
