package net.sydalor.android.viafour;

import com.dorvolia.src.model.network.comments.CommentResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.sydalor.android.user.UserResponse;

/**
 * One comment of a comments list as the list shows it: the comment, its author, where it sits in
 * the thread (parent and depth) and the row's own display flags.
 */
public class CommentItem {
    public CommentResponse comment;
    public UserResponse user;
    public final boolean ownComment;

    public CommentItem parent;
    /** 0 for a top-level comment, one more for each reply level. */
    public Integer depth = 0;

    /** The replies loaded so far; the list reads them as children (the same list). */
    public List<CommentItem> replies = new ArrayList<>();
    public List<CommentItem> children = replies;

    /** FALSE once the service answered a replies page with none; null while unknown. */
    public Boolean hasMoreReplies;
    /** A like arrived from the live events while the row did not show the user's like yet. */
    public boolean likePending;

    public boolean expanded;
    public boolean textExpanded;
    public boolean loadingReplies;
    public boolean animated;
    public boolean showFollow;
    public boolean following;
    /**
     * The comment's author wrote the article the comments are on (the row's author badge). No
     * answer in the tree names an article's authors, so nothing sets it and it stays false.
     */
    public boolean isAuthor;

    public CommentItem(CommentResponse comment, UserResponse user, boolean ownComment) {
        this.comment = comment;
        this.user = user;
        this.ownComment = ownComment;
    }

    public final boolean isOwnComment() {
        return this.ownComment;
    }

    /** Whether the current user follows the comment's author. */
    public final boolean isFollowing() {
        return this.following;
    }

    /** A comment without a known author. */
    public final boolean isAnonymous() {
        return this.user == null;
    }

    /** Whether the comment is shown to everyone (not deleted, held or disabled). */
    public final boolean isAvailable() {
        return this.comment != null && this.comment.state == CommentResponse.CommentState.visible;
    }

    public final boolean hasReplies() {
        Long total = this.comment == null ? null : this.comment.totalReplies;
        return (total != null && total.longValue() > 0L) || !this.replies.isEmpty();
    }

    /** Takes over another item's replies (replies and children stay one list); returns them. */
    public final List<CommentItem> takeReplies(List<CommentItem> others) {
        this.replies = others;
        this.children = others;
        return others;
    }

    /** Whether the row shows the current user's like: the comment's actions hold a like. */
    public final boolean isLikeShown() {
        return this.comment != null && this.comment.actions != null
                && this.comment.actions.contains(CommentResponse.CommentAction.like);
    }

    /** Whether the service holds direct replies that are not loaded yet. */
    public final boolean hasLoadableReplies() {
        if (Boolean.FALSE.equals(this.hasMoreReplies)) {
            return false;
        }
        Long direct = this.comment == null ? null : this.comment.totalDirectReplies;
        return direct != null && direct.longValue() > this.replies.size();
    }

    /** This item or the reply below it whose comment has the given id; null when none has. */
    public final CommentItem findById(UUID id) {
        if (this.comment != null && this.comment.contentUuid != null && this.comment.contentUuid.equals(id.toString())) {
            return this;
        }
        for (CommentItem reply : this.replies) {
            CommentItem found = reply.findById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
