package net.sydalor.android.common;

import com.dorvolia.src.model.local.VFFilterType;

import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.comments3.PreviewCommentsFragment;
import net.sydalor.android.comments7.CommentsAdapter;

/**
 * The list refresh that CommentsController.selectFilter posts to the main thread (kind 26): the
 * preview's list shows the selected filter's cells (cellsFor) and is redrawn. Nothing is drawn
 * before the list view exists. What the last argument (false at the one caller) switches is in no
 * caller; it is kept, unread.
 */
public final class IndexedRunnable implements Runnable {
    public final CommentsController controller;
    public final int kind;
    public final VFFilterType filter;
    public final boolean flag;

    public IndexedRunnable(CommentsController controller, int kind, VFFilterType filter, boolean flag) {
        this.controller = controller;
        this.kind = kind;
        this.filter = filter;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind != 26) {
            throw new IllegalStateException("IndexedRunnable kind " + kind);
        }
        PreviewCommentsFragment fragment = controller.listFragment;
        if (fragment == null || fragment.commentsList == null) {
            return;
        }
        CommentsAdapter adapter = (CommentsAdapter) fragment.commentsList.getAdapter();
        adapter.items = controller.cellsFor(filter);
        adapter.notifyDataSetChanged();
    }
}
