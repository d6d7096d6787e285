package net.sydalor.android.dialog;

import java.util.function.Consumer;

/**
 * A finished request's body, or null on failure, to the callback: network.CallbackAdapter under
 * the name the comment menu's review unflag gives it (comments3 CommentModerationTask, request
 * code 22).
 */
public final class DialogUtil<T> extends net.sydalor.android.network.CallbackAdapter<T> {
    public DialogUtil(Consumer<T> callback, int kind) {
        super(callback, kind);
    }
}
