package net.sydalor.android.analytics2;

import java.util.function.Consumer;

/**
 * The answer of a moderation request from the comment menu (comments3 CommentModerationTask), by
 * kind: 9 a comment's unflag, 13 a review's pin. The request has no body; the change reaches the
 * lists through the container's live events (flags_cleared, pinned), so the answer is not read.
 */
public final class LoggingCallback implements Consumer<Object> {
    public final int kind;

    public LoggingCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object answer) {
    }
}
