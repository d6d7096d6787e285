package net.sydalor.android.comments;

import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.services.network.services.LiveCommentsApiService;
import com.dorvolia.src.services.network.services.LiveReviewsApiService;

import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.comments9.CommentsListResponse;
import net.sydalor.android.viafour.CommentItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One entry of a comment's menu (comments7/CommentMenuClickListener): the comments screen's
 * controller, the comment, and the kind that picks the entry's action. It holds what the entries'
 * requests share: the path of the comment (site in upper case, container, comment id), the
 * container's kind and its two services, and the replies page a "more replies" row asked for.
 */
public abstract class CommentMenuEntry implements Runnable {
    public final CommentsController controller;
    public final CommentItem item;
    public final int kind;

    protected CommentMenuEntry(CommentsController controller, CommentItem item, int kind) {
        this.controller = controller;
        this.item = item;
        this.kind = kind;
    }

    protected final String site() {
        return controller.appId.toString().toUpperCase();
    }

    protected final String container() {
        return controller.containerUuid.toString();
    }

    protected final String id() {
        return item.comment.contentUuid;
    }

    protected final boolean conversations() {
        return controller.containerType == VFCommentsContainerType.conversations;
    }

    protected final LiveCommentsApiService comments() {
        return controller.apiClient.service;
    }

    protected final LiveReviewsApiService reviews() {
        return controller.taskWrapper.service;
    }

    /** The replies page asked for by the "more replies" row; null when the request failed. */
    public void accept(CommentsListResponse page) {
        item.loadingReplies = false;
        CommentsController.onRepliesLoaded(controller, page, item);
    }

    /** A moderation request whose result comes back through the container's live events. */
    public static final class Sent implements Callback<Void> {
        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {
        }
    }
}
