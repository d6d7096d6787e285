package net.sydalor.android.tasks;

import com.dorvolia.src.model.local.VFFilterType;

import java.util.function.Consumer;

import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.comments9.CommentsListResponse;

/**
 * A page answered for the controller that asked, by kind: 14 a filter's reviews page
 * (CommentsController.loadComments for a reviews container) goes to handleCommentPage as the
 * conversation list's page does. Kind 13 (the replies' authors that
 * CommentsController.onRepliesLoaded fetches) is not written: its answer's shape is in no caller.
 */
public final class MultiTask implements Consumer<CommentsListResponse> {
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
    public void accept(CommentsListResponse page) {
        if (kind != 14) {
            throw new IllegalStateException("MultiTask kind " + kind);
        }
        CommentsController.handleCommentPage(controller, page, (VFFilterType) first, (String) second);
    }
}
