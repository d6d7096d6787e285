package net.sydalor.android.callbacks;

import net.sydalor.android.auth.AuthError;
import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.comments3.PreviewCommentsFragment;

/**
 * The comments preview's ratings prompt host (PreviewCommentsFragment passes it as kind 17): the
 * signed-in user's review that the prompt shows (the controller's pendingReply) is removed or
 * edited through the controller, and "write review" starts a new one.
 */
public final class RatingsPromptInterface extends AuthError {
    public final int kind;

    public RatingsPromptInterface(PreviewCommentsFragment fragment, int kind) {
        super(fragment);
        this.kind = kind;
    }

    private CommentsController controller() {
        return ((PreviewCommentsFragment) fragment).viewModel;
    }

    @Override
    public void removeReview() {
        CommentsController controller = controller();
        if (controller.pendingReply != null) {
            controller.deleteReview(controller.pendingReply);
        }
    }

    @Override
    public void editReview() {
        CommentsController controller = controller();
        if (controller.pendingReply != null) {
            controller.editComment(controller.pendingReply);
        }
    }

    @Override
    public void writeReview() {
        controller().writeNewComment();
    }
}
