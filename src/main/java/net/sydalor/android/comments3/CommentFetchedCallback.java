package net.sydalor.android.comments3;

import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.model.network.websocket.event.EventActionType;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.sydalor.android.user.UserResponse;
import net.sydalor.android.viafour.CommentItem;
import net.sydalor.android.viafour.CommentListItem;

/**
 * A comment fetched after a live event (kind 0: a conversation comment, 1: a review). After
 * "updated" the loaded copy in the all list and in the featured list is replaced by one holding
 * the fetched comment, with the same author. After "created" (the signed-in user's own new
 * comment: onLiveEvent fetches only those) the comment is added: a reply below its loaded parent
 * in both lists, a top-level comment at the top of the all list; it is not added twice. A failed
 * fetch (null) changes nothing.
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
        if (action == EventActionType.created) {
            add(fetched);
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

    private void add(CommentResponse fetched) {
        UserResponse user = controller.userSession.user;
        UUID id = UUID.fromString(fetched.contentUuid);
        boolean reply = false;
        UUID parentId = parentOf(fetched);
        if (parentId != null) {
            reply |= addReply(controller.allCells, parentId, id, fetched, user);
            reply |= addReply(controller.featuredCells, parentId, id, fetched, user);
        }
        if (!reply && find(controller.allCells, id) == null) {
            CommentListItem cell = new CommentListItem(new CommentItem(fetched, user, true));
            cell.id = UUID.randomUUID();
            controller.allCells.add(0, cell);
            controller.totalComments = controller.totalComments + 1;
        }
        controller.selectFilter(controller.selectedFilter);
    }

    /** The comment's parent id; none when it names no comment (a top-level comment's parent is its container). */
    private static UUID parentOf(CommentResponse fetched) {
        if (fetched.parentUuid == null || fetched.parentUuid.equals(fetched.contentUuid)) {
            return null;
        }
        try {
            return UUID.fromString(fetched.parentUuid);
        } catch (IllegalArgumentException notAnId) {
            return null;
        }
    }

    private static boolean addReply(List cells, UUID parentId, UUID id, CommentResponse fetched, UserResponse user) {
        CommentItem parent = find(cells, parentId);
        if (parent == null) {
            return false;
        }
        if (parent.findById(id) == null) {
            CommentItem item = new CommentItem(fetched, user, true);
            item.parent = parent;
            item.depth = parent.depth.intValue() + 1;
            parent.replies.add(item);
        }
        return true;
    }

    private static CommentItem find(List cells, UUID id) {
        for (Object cell : cells) {
            CommentItem root = ((CommentListItem) cell).item;
            CommentItem found = root == null ? null : root.findById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
