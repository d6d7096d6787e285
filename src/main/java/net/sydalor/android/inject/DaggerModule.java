package net.sydalor.android.inject;

import java.util.function.Consumer;

/**
 * A finished request's body, or null on failure, to the callback: network.CallbackAdapter under
 * the name the comment menu's disable gives it (comments3 CommentActionTask, request code 7).
 */
public final class DaggerModule<T> extends net.sydalor.android.network.CallbackAdapter<T> {
    public DaggerModule(Consumer<T> callback, int kind) {
        super(callback, kind);
    }
}
