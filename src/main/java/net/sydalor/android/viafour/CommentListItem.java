package net.sydalor.android.viafour;

import com.dorvolia.src.model.local.CommentNode$CommentNodeType;

import java.util.UUID;

/**
 * One row of the comments list: a comment (with its replies below it), or a divider, ad or
 * write-reply row, which counts as one row.
 */
public final class CommentListItem {
    public UUID id;
    public CommentNode$CommentNodeType type;
    /** The row's comment; a write-reply row holds the comment it answers. */
    public CommentItem item;

    public CommentListItem() {
    }

    public CommentListItem(CommentItem item) {
        this.type = CommentNode$CommentNodeType.COMMENT;
        this.item = item;
    }
}
