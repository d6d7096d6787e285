package net.sydalor.android.fetch;

import java.util.function.Consumer;

/**
 * A finished request's body, or null on failure, to the callback: network.CallbackAdapter under
 * the name one comment fetched again, request code 11.
 */
public final class FetchCallback<T> extends net.sydalor.android.network.CallbackAdapter<T> {
    public FetchCallback(Consumer<T> callback, int kind) {
        super(callback, kind);
    }
}
