package net.sydalor.android.comments;

import android.content.Intent;

import com.dorvolia.src.model.network.comments.CommentResponse;

import java.util.function.Consumer;

import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.comments9.CommentsListResponse;
import net.sydalor.android.viafour.CommentItem;
import net.sydalor.android.viafoura3.DorvoLia;

/**
 * One comment's entry of CommentMenuClickListener: kind 0 takes a page of the comment's
 * replies (reviews), 1 edits the signed-in user's own comment, 2 removes its editor's pick, 3
 * shares it.
 */
public final class CommentItemOperation extends CommentMenuEntry implements Consumer<CommentsListResponse> {
    public CommentItemOperation(CommentsController controller, CommentItem item, int kind) {
        super(controller, item, kind);
    }

    @Override
    public void run() {
        CommentResponse comment = item.comment;
        switch (kind) {
            case 1:
                controller.editComment(comment);
                return;
            case 2:
                (conversations() ? comments().removeEditorPickComment(site(), container(), id(), controller.authToken)
                        : reviews().removeEditorPickReview(site(), container(), id())).enqueue(new Sent());
                return;
            case 3: {
                // The comment's text, and the page it was written on when the comment names it.
                String text = comment.content;
                if (comment.metadata != null && comment.metadata.originUrl != null) {
                    text = text + "\n" + comment.metadata.originUrl;
                }
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
                Intent chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DorvoLia.appContext.startActivity(chooser);
                return;
            }
            default:
                throw new IllegalStateException("CommentItemOperation kind " + kind);
        }
    }
}
