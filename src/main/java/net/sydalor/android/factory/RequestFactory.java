package net.sydalor.android.factory;

import java.util.function.Consumer;

/**
 * A finished request's body, or null on failure, to the callback: network.CallbackAdapter under
 * the name a comment row gives it (CommentViewHolder: request codes 8 a comment's undislike, 20 a
 * review's unlike).
 */
public final class RequestFactory<T> extends net.sydalor.android.network.CallbackAdapter<T> {
    public RequestFactory(Consumer<T> callback, int kind) {
        super(callback, kind);
    }
}
