package net.sydalor.android.comments3;

import com.dorvolia.src.model.network.comments.CommentResponse;

import net.sydalor.android.user.UserResponse;

/**
 * The preview's write prompt as the controller binds it (PreviewCommentsFragment.writeView): for
 * the signed-in user and the comment being answered; with no comment it is the prompt for a new
 * top-level comment, as the fragment's updateWriteHint writes it.
 */
public final class WriteView {
    public final PreviewCommentsFragment fragment;
    public UserResponse user;
    public CommentResponse replyingTo;

    public WriteView(PreviewCommentsFragment fragment) {
        this.fragment = fragment;
    }

    public void bind(UserResponse user, CommentResponse replyingTo) {
        this.user = user;
        this.replyingTo = replyingTo;
        if (fragment.writePromptText != null) {
            fragment.updateWriteHint();
        }
    }
}
