package net.sydalor.android.analytics;

import java.util.function.Consumer;

/**
 * The answer of a comment row's review like or comment dislike request (CommentViewHolder), by kind (10 a review's like, 9 a comment's dislike). The row's like
 * state and counts were changed before the request was sent and the answer has no body, so it is
 * not read.
 */
public final class CompletionCallback implements Consumer<Object> {
    public final int kind;

    public CompletionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object answer) {
    }
}
