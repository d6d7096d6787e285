// Stand-in for the unserved comments SDK: the new-comment screen's observer of its view model's
// state: the article commented on, or the comment replied to.
package net.sydalor.android.newcomment;

import androidx.lifecycle.Observer;

import net.sydalor.android.viafour.ArticleMetadata;
import net.sydalor.android.viafour.CommentItem;

public final class NewCommentStateObserver implements Observer<Object> {
    public final NewCommentFragment fragment;

    public NewCommentStateObserver(NewCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object state) {
        if (state instanceof ArticleMetadata) {
            fragment.bindArticle((ArticleMetadata) state);
        } else if (state instanceof CommentItem) {
            fragment.bindReply((CommentItem) state);
        }
    }
}
