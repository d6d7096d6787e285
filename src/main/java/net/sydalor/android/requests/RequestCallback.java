package net.sydalor.android.requests;

import java.util.function.Consumer;

import net.sydalor.android.network.CallbackAdapter;

import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.comments3.PreviewCommentsFragment;
import net.sydalor.android.comments9.CommentsListResponse;


/**
 * Two shapes under one name, as the comments knot calls it:
 * - (callback, code): network.CallbackAdapter: a finished request's body, or null on failure, to the callback (15 the
 *   signed-in user's notifications, 6 a comment row's unlike);
 * - (controller, 13): the signed-in user's reviews page that CommentsController.loadUserReview
 *   asks for on every container load: its review (the first, or none) becomes the controller's
 *   pendingReply, which the preview's ratings prompt shows (updateUserState); a failed request
 *   changes nothing.
 */
public final class RequestCallback<T> extends CallbackAdapter<T> implements Consumer<Object> {
    public final CommentsController controller;

    @SuppressWarnings("unchecked")
    public RequestCallback(Consumer<?> callback, int kind) {
        super((Consumer<T>) callback, kind);
        this.controller = null;
    }

    public RequestCallback(CommentsController controller, int kind) {
        super(null, kind);
        this.controller = controller;
    }

    @Override
    public void accept(Object page) {
        if (kind != 13) {
            throw new IllegalStateException("RequestCallback kind " + kind);
        }
        if (page == null) {
            return;
        }
        CommentsListResponse reviews = (CommentsListResponse) page;
        controller.pendingReply = reviews.contents == null || reviews.contents.isEmpty() ? null : reviews.contents.get(0);
        PreviewCommentsFragment fragment = controller.containerFragment;
        if (fragment != null && fragment.rootView != null) {
            fragment.updateUserState();
        }
    }
}
