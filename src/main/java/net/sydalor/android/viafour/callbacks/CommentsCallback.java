package net.sydalor.android.viafour.callbacks;

import net.sydalor.android.comments8.CommentContainerByIdResponse;

//passes the comments received or a failure back
public interface CommentsCallback {
    /**
     * Called with the loaded comment container when loading succeeds.
     */
    void onCommentsLoaded(CommentContainerByIdResponse commentList);

    /**
     * Called in place of onCommentsLoaded; no details are passed.
     */
    void onFailure();
}
