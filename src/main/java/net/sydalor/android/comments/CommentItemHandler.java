package net.sydalor.android.comments;

import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.services.network.services.LiveCommentsApiService;
import com.dorvolia.src.services.network.services.LiveReviewsApiService;

import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.viafour.CommentItem;

/**
 * A staff entry of CommentMenuClickListener: kind 1 enables a disabled or waiting comment, 2
 * unpins it, 3 makes it eligible as a top comment (conversations only, as the remove request).
 */
public final class CommentItemHandler implements Runnable {
    public final CommentsController controller;
    public final CommentItem item;
    public final int kind;

    public CommentItemHandler(CommentsController controller, CommentItem item, int kind) {
        this.controller = controller;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        String site = controller.appId.toString().toUpperCase();
        String container = controller.containerUuid.toString();
        String id = item.comment.contentUuid;
        boolean conversations = controller.containerType == VFCommentsContainerType.conversations;
        LiveCommentsApiService comments = (LiveCommentsApiService) controller.apiClient.service;
        LiveReviewsApiService reviews = (LiveReviewsApiService) controller.taskWrapper.service;
        switch (kind) {
            case 1:
                (conversations ? comments.enableComment(site, container, id, controller.authToken)
                        : reviews.enableReview(site, container, id)).enqueue(new CommentItemCallback.Sent());
                return;
            case 2:
                (conversations ? comments.unpinComment(site, container, id, controller.authToken)
                        : reviews.unpinReview(site, container, id)).enqueue(new CommentItemCallback.Sent());
                return;
            case 3:
                if (conversations) {
                    comments.makeTopComment(site, container, id, controller.authToken).enqueue(new CommentItemCallback.Sent());
                }
                return;
            default:
                throw new IllegalStateException("CommentItemHandler kind " + kind);
        }
    }
}
