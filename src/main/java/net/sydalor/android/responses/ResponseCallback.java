package net.sydalor.android.responses;

import java.util.function.Consumer;

/**
 * A finished request's body, or null on failure, to the callback: network.CallbackAdapter under
 * the name CommentsController.loadUserReview gives it (request code 27: the signed-in user's reviews page).
 */
public final class ResponseCallback<T> extends net.sydalor.android.network.CallbackAdapter<T> {
    public ResponseCallback(Consumer<T> callback, int kind) {
        super(callback, kind);
    }
}
