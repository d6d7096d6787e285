/*
 * Runs one comment-menu entry's action for the comment and container that CommentMenuEntry
 * exposes, picking the service by the container's type. Kind 1 deletes, kind 2 makes an editor's
 * pick and kind 3 takes the comment out of spam; run handles only these three kinds and throws on
 * any other. The pick and unspam requests go out with a Sent callback, so their answers are
 * ignored here. Replies pages reach the controller through the inherited accept.
 */
package net.sydalor.android.comments;

import java.util.function.Consumer;

import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.comments9.CommentsListResponse;
import net.sydalor.android.viafour.CommentItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One comment's entry of CommentMenuClickListener: kind 0 takes a page of the comment's
 * replies (conversations), 1 deletes the signed-in user's own comment, 2 makes it an editor's
 * pick, 3 takes it out of spam.
 */
public final class CommentItemCallback extends CommentMenuEntry implements Consumer<CommentsListResponse> {
    public CommentItemCallback(CommentsController controller, CommentItem item, int kind) {
        super(controller, item, kind);
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // Reviews are deleted through the controller's own deleteReview; only a
                // conversations comment is deleted here with the auth token.
                if (!conversations()) {
                    controller.deleteReview(item.comment);
                    return;
                }
                comments().deleteComment(site(), container(), id(), controller.authToken).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // An error status or a network failure leaves the list as it is; only a
                        // successful answer removes the comment locally.
                        if (response.isSuccessful()) {
                            CommentsController.onCommentDeleted(controller, item.comment);
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                    }
                });
                return;
            // Only the conversations call carries the auth token; the reviews call is made with
            // site, container and id alone.
            case 2:
                (conversations() ? comments().editorPickComment(site(), container(), id(), controller.authToken)
                        : reviews().editorPickReview(site(), container(), id())).enqueue(new Sent());
                return;
            case 3:
                (conversations() ? comments().unspamComment(site(), container(), id(), controller.authToken)
                        : reviews().unspamReview(site(), container(), id())).enqueue(new Sent());
                return;
            default:
                throw new IllegalStateException("CommentItemCallback kind " + kind);
        }
    }
}
