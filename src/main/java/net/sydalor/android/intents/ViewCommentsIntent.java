package net.sydalor.android.intents;

import net.sydalor.android.comments10.NativeCommentsData;

/** Asks to show the comments of the page [data] describes. */
public final class ViewCommentsIntent implements CommentIntent {
    public final NativeCommentsData data;

    public ViewCommentsIntent(NativeCommentsData data) {
        this.data = data;
    }
}
