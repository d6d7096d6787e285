package net.sydalor.android.analytics;

import java.util.function.Consumer;

/**
 * The answer of a comments request whose answer has no body and changes nothing, by kind: 11 a
 * review's unlike and 10 a comment's undislike from a comment row (CommentViewHolder), 12 a
 * comment's disable and 9 a review's unflag from the comment menu (comments3 CommentActionTask,
 * CommentModerationTask). The row or list was changed before the request was sent, so the answer
 * is not read. (analytics2.FlagSupplier, the left-out ads/measurement class, is another class.)
 */
public final class FlagSupplier implements Consumer<Object> {
    public final int kind;

    public FlagSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object answer) {
    }
}
