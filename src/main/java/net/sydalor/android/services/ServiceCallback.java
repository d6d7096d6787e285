package net.sydalor.android.services;

import java.util.function.Consumer;

/**
 * A finished request's body, or null on failure, to the callback: network.CallbackAdapter under
 * the name the container subscription request of CommentsController.onContainerLoaded gives it (request code 15).
 */
public final class ServiceCallback<T> extends net.sydalor.android.network.CallbackAdapter<T> {
    public ServiceCallback(Consumer<T> callback, int kind) {
        super(callback, kind);
    }
}
