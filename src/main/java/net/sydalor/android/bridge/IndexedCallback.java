/*
 * Holds the controller, filter and offset of one comments-page request, and hands them with the
 * arriving page to CommentsController.handleCommentPage, checking kind on each accept.
 */
package net.sydalor.android.bridge;

import com.dorvolia.src.model.local.VFFilterType;

import java.util.function.Consumer;

import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.comments9.CommentsListResponse;

/**
 * A page of a filter's comments list, answered for the controller that asked (kind 13: the
 * conversation list CommentsController.loadComments requests).
 */
public final class IndexedCallback implements Consumer<CommentsListResponse> {
    public final CommentsController controller;
    public final int kind;
    public final VFFilterType filter;
    public final String offset;

    public IndexedCallback(CommentsController controller, int kind, VFFilterType filter, String offset) {
        this.controller = controller;
        this.kind = kind;
        this.filter = filter;
        this.offset = offset;
    }

    @Override
    public void accept(CommentsListResponse page) {
        // Only kind 13 is handled, and any other value throws when the first page arrives, not at
        // construction.
        if (kind != 13) {
            throw new IllegalStateException("IndexedCallback kind " + kind);
        }
        // The filter and offset passed on are the ones captured at construction, so the page stays
        // tied to its request.
        CommentsController.handleCommentPage(controller, page, filter, offset);
    }
}
