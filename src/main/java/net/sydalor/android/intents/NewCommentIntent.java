package net.sydalor.android.intents;

import net.sydalor.android.comments10.NativeCommentsData;

/** Asks to write a new comment (or a reply or an edit, by its action type) on [comments]' page. */
public final class NewCommentIntent implements CommentIntent {
    public final NativeCommentsData comments;

    public NewCommentIntent(NativeCommentsData comments) {
        this.comments = comments;
    }
}
