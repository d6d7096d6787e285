/*
 * Marks as followed every loaded comment by the followed author, in both the all and featured
 * lists and through each comment's reply tree. It then calls selectFilter with the current filter.
 */
package net.sydalor.android.comments3;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.sydalor.android.subscription2.UserSubscribeResponse;
import net.sydalor.android.viafour.CommentItem;
import net.sydalor.android.viafour.CommentListItem;

/**
 * The answer to following a comment's author (CommentsController.subscribeToUser): once the
 * subscription is made, every loaded comment of that author, replies included, shows "following";
 * no answer changes nothing.
 */
public final class UserFollowedCallback implements Consumer<UserSubscribeResponse> {
    public final CommentsController controller;
    public final UUID author;

    public UserFollowedCallback(CommentsController controller, UUID author) {
        this.controller = controller;
        this.author = author;
    }

    @Override
    public void accept(UserSubscribeResponse subscription) {
        if (subscription == null) {
            return;
        }
        mark(controller.allCells);
        mark(controller.featuredCells);
        controller.selectFilter(controller.selectedFilter);
    }

    private void mark(List cells) {
        for (Object cell : cells) {
            CommentItem item = ((CommentListItem) cell).item;
            if (item != null) {
                mark(item);
            }
        }
    }

    private void mark(CommentItem item) {
        // The match ignores case because a UUID's toString is lower case, while actorUuid is the
        // string the server sent.
        if (item.comment != null && author.toString().equalsIgnoreCase(item.comment.actorUuid)) {
            item.following = true;
        }
        // Recursion reaches replies at any depth. An item with a null comment is not marked, but
        // its replies are still walked.
        for (CommentItem reply : item.replies) {
            mark(reply);
        }
    }
}
