/*
 * Pairs a new-comment action type with an optional comment id; the one-argument constructor leaves
 * commentId null, and only commentId can change after construction.
 */
package net.sydalor.android.viafour;

import com.dorvolia.src.model.local.VFNewCommentAction$VFNewCommentActionType;

import java.io.Serializable;
import java.util.UUID;

public final class NewCommentAction implements Serializable {
    public final VFNewCommentAction$VFNewCommentActionType type;
    public UUID commentId;

    public NewCommentAction(VFNewCommentAction$VFNewCommentActionType type) {
        this.type = type;
    }

    public NewCommentAction(VFNewCommentAction$VFNewCommentActionType type, UUID id) {
        this.type = type;
        this.commentId = id;
    }
}
