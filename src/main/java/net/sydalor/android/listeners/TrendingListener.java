package net.sydalor.android.listeners;

import net.sydalor.android.comments3.PreviewCommentsFragment;

/**
 * The comments preview as the host of its trending list (PreviewCommentsFragment passes itself as
 * kind 14): the list (trending2.TrendingVerticalFragment) shows or hides the preview's
 * active-conversations container.
 */
public final class TrendingListener {
    public final PreviewCommentsFragment target;
    public final int kind;

    public TrendingListener(PreviewCommentsFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
