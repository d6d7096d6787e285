package net.sydalor.android.analytics2;

import java.util.function.Consumer;

/**
 * The answer of a comments request whose answer has no body and changes nothing, by kind: 10 a
 * review's undislike from a comment row (comments7 CommentViewHolder), 11 a comment's spam report
 * from the comment menu (comments3 CommentActionTask). The row or list was changed before the
 * request was sent, so the answer is not read.
 */
public final class CallbackFactory implements Consumer<Object> {
    public final int kind;

    public CallbackFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object answer) {
    }
}
