package net.sydalor.android.callbacks;

import java.util.function.Consumer;

import net.sydalor.android.comments3.CommentsController;
import com.dorvolia.src.model.network.comments.CommentResponse;

/**
 * Whether a review was deleted (kind 11: CommentsController.deleteReview through
 * handlers.ResponseHandler): a deleted review leaves the lists as a deleted comment does
 * (CommentsController.onCommentDeleted); a failed delete changes nothing.
 */
public final class CallbackAdapter implements Consumer<Boolean> {
    public final int kind;
    public final CommentsController controller;
    public final CommentResponse comment;

    public CallbackAdapter(int kind, CommentsController controller, CommentResponse comment) {
        this.kind = kind;
        this.controller = controller;
        this.comment = comment;
    }

    @Override
    public void accept(Boolean deleted) {
        if (kind != 11) {
            throw new IllegalStateException("CallbackAdapter kind " + kind);
        }
        if (Boolean.TRUE.equals(deleted)) {
            CommentsController.onCommentDeleted(controller, comment);
        }
    }
}
