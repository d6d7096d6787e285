package net.sydalor.android.comments3;

import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.model.network.websocket.event.EventActionType;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.sydalor.android.viafour.CommentItem;
import net.sydalor.android.viafour.CommentListItem;

/**
 * A comment fetched again after the live "updated" event (kind 0: a conversation comment, 1: a
 * review): the loaded copy in the all list and in the featured list is replaced by one holding
 * the fetched comment, with the same author; a failed fetch (null) changes nothing.
 */
public final class CommentFetchedCallback implements Consumer<CommentResponse> {
    public final CommentsController controller;
    public final EventActionType action;
    public final String actor;
    public final int kind;

    public CommentFetchedCallback(CommentsController controller, EventActionType action, String actor, int kind) {
        this.controller = controller;
        this.action = action;
        this.actor = actor;
        this.kind = kind;
    }

    @Override
    public void accept(CommentResponse fetched) {
        if (fetched == null) {
            return;
        }
        replaceIn(controller.allCells, fetched);
        replaceIn(controller.featuredCells, fetched);
    }

    private void replaceIn(List cells, CommentResponse fetched) {
        UUID id = UUID.fromString(fetched.contentUuid);
        for (Object cell : cells) {
            CommentItem root = ((CommentListItem) cell).item;
            CommentItem loaded = root == null ? null : root.findById(id);
            if (loaded != null) {
                controller.replaceComment(cells, new CommentItem(fetched, loaded.user, loaded.ownComment));
                return;
            }
        }
    }
}
