package net.sydalor.android.loaders;

import com.dorvolia.src.model.local.VFFilterType;
import com.dorvolia.src.model.network.comments.CommentResponse;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.user.UserResponse;
import net.sydalor.android.viafour.CommentItem;
import net.sydalor.android.viafour.CommentListItem;

/**
 * A page of comments with its authors (CommentsController.handleCommentPage asked for them): each
 * comment whose author is not restricted becomes a row of the filter's list (a first page
 * replaces the list, a further page extends it; a comment already listed is not added again),
 * then the controller finishes the load (onCommentsLoaded).
 */
public final class CommentsLoadedCallback implements Consumer<Map<String, UserResponse>> {
    public final CommentsController controller;
    public final List<CommentResponse> comments;
    public final VFFilterType filter;
    public final boolean hasMorePages;
    public final boolean isLoadMore;

    public CommentsLoadedCallback(CommentsController controller, List<CommentResponse> comments, VFFilterType filter, boolean hasMorePages, boolean isLoadMore) {
        this.controller = controller;
        this.comments = comments;
        this.filter = filter;
        this.hasMorePages = hasMorePages;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void accept(Map<String, UserResponse> users) {
        List cells = controller.cellsFor(filter);
        if (!isLoadMore) {
            cells.clear();
        }
        String me = controller.userSession.getUserId();
        for (CommentResponse comment : comments) {
            UserResponse user = comment.actorUuid == null ? null : users.get(comment.actorUuid.toLowerCase());
            if (CommentsController.isRestrictedUser(controller, user) || isListed(cells, comment)) {
                continue;
            }
            boolean own = me != null && me.equalsIgnoreCase(comment.actorUuid);
            CommentListItem cell = new CommentListItem(new CommentItem(comment, user, own));
            cell.id = UUID.randomUUID();
            cells.add(cell);
        }
        CommentsController.onCommentsLoaded(controller, comments.size(), hasMorePages, isLoadMore, filter);
    }

    private static boolean isListed(List cells, CommentResponse comment) {
        for (Object cell : cells) {
            CommentItem item = ((CommentListItem) cell).item;
            if (item != null && item.comment != null && item.comment.contentUuid != null
                    && item.comment.contentUuid.equals(comment.contentUuid)) {
                return true;
            }
        }
        return false;
    }
}
