package net.sydalor.android.calls;

import java.util.function.Consumer;

/**
 * A finished request's body, or null on failure, to the callback: network.CallbackAdapter under
 * the name the comment list, request code 14 (CommentsController.handleCommentPage takes null as an empty page).
 */
public final class CallWrapper<T> extends net.sydalor.android.network.CallbackAdapter<T> {
    public CallWrapper(Consumer<T> callback, int kind) {
        super(callback, kind);
    }
}
