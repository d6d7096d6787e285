package net.sydalor.android.comments;

import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.viafour.CommentItem;

/**
 * A staff entry of CommentMenuClickListener: kind 1 enables a disabled or waiting comment, 2
 * unpins it, 3 makes it eligible as a top comment (conversations only, as the remove request).
 */
public final class CommentItemHandler extends CommentMenuEntry {
    public CommentItemHandler(CommentsController controller, CommentItem item, int kind) {
        super(controller, item, kind);
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                (conversations() ? comments().enableComment(site(), container(), id(), controller.authToken)
                        : reviews().enableReview(site(), container(), id())).enqueue(new Sent());
                return;
            case 2:
                (conversations() ? comments().unpinComment(site(), container(), id(), controller.authToken)
                        : reviews().unpinReview(site(), container(), id())).enqueue(new Sent());
                return;
            case 3:
                if (conversations()) {
                    comments().makeTopComment(site(), container(), id(), controller.authToken).enqueue(new Sent());
                }
                return;
            default:
                throw new IllegalStateException("CommentItemHandler kind " + kind);
        }
    }
}
