package net.sydalor.android.handlers;

import java.util.function.Consumer;

import net.sydalor.android.comments3.PreviewCommentsFragment;
import net.sydalor.android.contentsubscription.ContentContainerSubscription;

/**
 * The answer to whether the signed-in user follows the article's conversation (kind 16:
 * CommentsController.onContainerLoaded asks for the container's subscription): a subscription
 * shows the follow button active, none (no answer) inactive.
 */
public final class ViewCallback implements Consumer<ContentContainerSubscription> {
    public final PreviewCommentsFragment fragment;
    public final int kind;

    public ViewCallback(PreviewCommentsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(ContentContainerSubscription subscription) {
        if (fragment.followView == null) {
            return;
        }
        fragment.followView.following = subscription != null;
        fragment.followView.setFollowButtonActive(subscription != null);
    }
}
