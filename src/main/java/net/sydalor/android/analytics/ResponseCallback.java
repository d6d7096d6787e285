package net.sydalor.android.analytics;

import java.util.function.Consumer;

/**
 * The answer of a comment row's comment like request (CommentViewHolder), by kind (10). The row's like
 * state and counts were changed before the request was sent and the answer has no body, so it is
 * not read.
 */
public final class ResponseCallback implements Consumer<Object> {
    public final int kind;

    public ResponseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object answer) {
    }
}
