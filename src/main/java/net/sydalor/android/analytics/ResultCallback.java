package net.sydalor.android.analytics;

import java.util.function.Consumer;

/**
 * The answer of a comment row's unlike or review dislike request (CommentViewHolder), by kind (11 a comment's unlike, 10 a review's dislike). The row's like
 * state and counts were changed before the request was sent and the answer has no body, so it is
 * not read.
 */
public final class ResultCallback implements Consumer<Object> {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object answer) {
    }
}
