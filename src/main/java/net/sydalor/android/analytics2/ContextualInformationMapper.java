package net.sydalor.android.analytics2;

import java.util.function.Consumer;

/**
 * The answer of a moderation request from the comment menu (comments3 CommentModerationTask), by
 * kind: 12 a comment's pin, 11 a comment's removal from the top comments. The request has no
 * body; the change reaches the lists through the container's live events, so the answer is not
 * read.
 */
public final class ContextualInformationMapper implements Consumer<Object> {
    public final int kind;

    public ContextualInformationMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object answer) {
    }
}
