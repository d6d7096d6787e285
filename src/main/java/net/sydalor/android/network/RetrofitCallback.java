package net.sydalor.android.network;

import java.util.function.Consumer;

/**
 * A finished request's body, or null on failure, to the callback: network.CallbackAdapter under
 * the name the comment row's dislike gives it (request code 11).
 */
public final class RetrofitCallback<T> extends net.sydalor.android.network.CallbackAdapter<T> {
    public RetrofitCallback(Consumer<T> callback, int kind) {
        super(callback, kind);
    }
}
