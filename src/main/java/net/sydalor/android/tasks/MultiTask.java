package net.sydalor.android.tasks;

import com.dorvolia.src.model.local.VFFilterType;
import com.dorvolia.src.model.network.comments.CommentResponse;

import java.util.Map;
import java.util.function.Consumer;

import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.comments9.CommentsListResponse;
import net.sydalor.android.user.UserResponse;
import net.sydalor.android.viafour.CommentItem;

/**
 * An answer for the controller that asked, by kind: 14 a filter's reviews page
 * (CommentsController.loadComments for a reviews container) goes to handleCommentPage as the
 * conversation list's page does; 13 the authors of a replies page (CommentsController.onRepliesLoaded
 * fetched them, first = the page, second = the parent comment): each reply not yet under the parent
 * is added below it (one level deeper, its author, not when restricted), the parent shows whether
 * more replies are to be had, and the lists are shown again.
 */
public final class MultiTask implements Consumer<Object> {
    public final int kind;
    public final CommentsController controller;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public MultiTask(int kind, CommentsController controller, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.controller = controller;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void accept(Object answer) {
        switch (kind) {
            case 14:
                CommentsController.handleCommentPage(controller, (CommentsListResponse) answer, (VFFilterType) first, (String) second);
                return;
            case 13:
                addReplies((Map<String, UserResponse>) answer);
                return;
            default:
                throw new IllegalStateException("MultiTask kind " + kind);
        }
    }

    private void addReplies(Map<String, UserResponse> users) {
        CommentsListResponse page = (CommentsListResponse) first;
        CommentItem parent = (CommentItem) second;
        String me = controller.userSession.getUserId();
        for (CommentResponse reply : page.contents) {
            if (isListed(parent, reply)) {
                continue;
            }
            UserResponse user = reply.actorUuid == null ? null : users.get(reply.actorUuid.toLowerCase());
            if (CommentsController.isRestrictedUser(controller, user)) {
                continue;
            }
            CommentItem item = new CommentItem(reply, user, me != null && me.equalsIgnoreCase(reply.actorUuid));
            item.parent = parent;
            item.depth = parent.depth.intValue() + 1;
            parent.replies.add(item);
        }
        parent.loadingReplies = false;
        if (!Boolean.TRUE.equals(page.moreAvailable)) {
            parent.hasMoreReplies = Boolean.FALSE;
        }
        controller.selectFilter(controller.selectedFilter);
    }

    private static boolean isListed(CommentItem parent, CommentResponse reply) {
        for (CommentItem item : parent.replies) {
            if (item.comment != null && item.comment.contentUuid != null && item.comment.contentUuid.equals(reply.contentUuid)) {
                return true;
            }
        }
        return false;
    }
}
