package net.sydalor.android.comments3;

import java.util.function.Consumer;

import net.sydalor.android.comments8.CommentContainerByIdResponse;

/**
 * The loaded container (kind 0: a conversation container, 1: a review container) handed to
 * CommentsController.onContainerLoaded; null when the load failed. [reload] is the load's
 * refresh flag.
 */
public final class ContainerLoadedCallback implements Consumer<CommentContainerByIdResponse> {
    public final CommentsController controller;
    public final boolean reload;
    public final int kind;

    public ContainerLoadedCallback(CommentsController controller, boolean reload, int kind) {
        this.controller = controller;
        this.reload = reload;
        this.kind = kind;
    }

    @Override
    public void accept(CommentContainerByIdResponse container) {
        CommentsController.onContainerLoaded(controller, container, reload);
    }
}
