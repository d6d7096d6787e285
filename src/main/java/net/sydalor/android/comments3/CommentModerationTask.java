/*
 * Performs one moderation request for a single comment, chosen by the opcode given at
 * construction: 0 unflags, 1 pins and any other value removes the top-comment mark. Each request
 * first checks the controller's container type. Conversations go through the comments API client
 * with the controller's auth token, and other types go through the service held in
 * resolveCommentHosts. Requests are enqueued, so run returns before the server answers, and
 * results reach only the callback objects passed to enqueue.
 */
package net.sydalor.android.comments3;

import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.services.network.services.LiveCommentsApiService;
import com.dorvolia.src.services.network.services.LiveReviewsApiService;

import java.util.UUID;

import net.sydalor.android.analytics2.ContextualInformationMapper;
import net.sydalor.android.analytics.FlagSupplier;
import net.sydalor.android.analytics2.LoggingCallback;
import net.sydalor.android.comments.ApiClient;
import net.sydalor.android.dialog.DialogUtil;
import net.sydalor.android.network.RetrofitCallback;
import net.sydalor.android.viafoura3.TaskWrapper;
import net.sydalor.android.viafour.CommentAction;
import net.sydalor.android.viafour.CommentItem;

/**
 * The controller's appId, containerUuid, authToken and containerType are read when run executes,
 * not at construction, so values changed on the controller in between are the ones sent.
 */
public final class CommentModerationTask implements CommentAction {
    public final CommentsController container;
    public final CommentItem commentItem;
    public final int opcode;

    public CommentModerationTask(CommentsController container, CommentItem commentItem, int opcode) {
        this.opcode = opcode;
        this.container = container;
        this.commentItem = commentItem;
    }

    @Override
    public final void run() {
        // Only 0 and 1 are matched exactly; any other opcode, including a negative one, falls
        // through to removeTopComment.
        switch (opcode) {
            case 0:
                deleteComment(commentItem);
                return;
            case 1:
                pinComment(commentItem);
                return;
            default:
                removeTopComment(commentItem);
        }
    }

    /**
     * Sends an unflag request: unflagComment for conversations and unflagReview for any other
     * container type.
     */
    private void deleteComment(CommentItem commentItem) {
        CommentResponse response = commentItem.comment;
        // Any container type other than conversations takes the review branch, since there is no
        // third case.
        if (container.containerType == VFCommentsContainerType.conversations) {
            ApiClient apiClient = container.updateCommentsList;
            // Throws IllegalArgumentException before any request when response.contentUuid is not a UUID.
            UUID uuid = UUID.fromString(response.contentUuid);
            LoggingCallback handler = new LoggingCallback(9);
            // The app id is sent upper-cased, while the container and comment UUIDs keep the
            // lower-case form that UUID.toString produces.
            apiClient.service
                    .unflagComment(
                            container.appId.toString().toUpperCase(),
                            container.containerUuid.toString(),
                            uuid.toString(),
                            container.authToken)
                    .enqueue(new RetrofitCallback(handler, 8));
        } else {
            // Reviews use the service held in resolveCommentHosts.service rather than the comments
            // client.
            TaskWrapper container_ = container.resolveCommentHosts;
            // Same parse as in the conversations branch, with the same IllegalArgumentException
            // before any request when the id is malformed.
            UUID uuid = UUID.fromString(response.contentUuid);
            FlagSupplier handler = new FlagSupplier(9);
            container_.service
                    .unflagReview(
                            container.appId.toString().toUpperCase(),
                            container.containerUuid.toString(),
                            uuid.toString(),
                            container.authToken)
                    .enqueue(new DialogUtil(handler, 22));
        }
    }

    private void pinComment(CommentItem commentItem) {
        CommentResponse response = commentItem.comment;
        if (container.containerType == VFCommentsContainerType.conversations) {
            ApiClient apiClient = container.updateCommentsList;
            UUID uuid = UUID.fromString(response.contentUuid);
            ContextualInformationMapper handler = new ContextualInformationMapper(12);
            apiClient.service
                    .pinComment(
                            container.appId.toString().toUpperCase(),
                            container.containerUuid.toString(),
                            uuid.toString(),
                            container.authToken)
                    .enqueue(new RetrofitCallback(handler, 9));
        } else {
            TaskWrapper container_ = container.resolveCommentHosts;
            UUID uuid = UUID.fromString(response.contentUuid);
            LoggingCallback handler = new LoggingCallback(13);
            // pinReview takes only the app id, container UUID and comment UUID, so the auth token
            // is not sent on this path.
            container_.service
                    .pinReview(
                            container.appId.toString().toUpperCase(),
                            container.containerUuid.toString(),
                            uuid.toString())
                    .enqueue(new RetrofitCallback(handler, 21));
        }
    }

    private void removeTopComment(CommentItem commentItem) {
        CommentResponse response = commentItem.comment;
        // Only conversations have a remove-top request; for any other container type this method
        // sends nothing and returns.
        if (container.containerType == VFCommentsContainerType.conversations) {
            ApiClient apiClient = container.updateCommentsList;
            UUID uuid = UUID.fromString(response.contentUuid);
            ContextualInformationMapper handler = new ContextualInformationMapper(11);
            apiClient.service
                    .removeTopComment(
                            container.appId.toString().toUpperCase(),
                            container.containerUuid.toString(),
                            uuid.toString(),
                            container.authToken)
                    .enqueue(new RetrofitCallback(handler, 13));
        }
    }
}
