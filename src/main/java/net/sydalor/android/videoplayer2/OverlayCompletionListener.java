/*
 * Completion callback shared by two kinds of target, selected by caseIndex. Index 0 treats the
 * target as a JwVideoPlayerHolder and runs its completionCallback. Any other index treats it as a
 * full-screen vertical video overlay, notifies its analytics of the end, logs, and ends the
 * session.
 */
package net.sydalor.android.videoplayer2;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

import net.sydalor.android.callbacks6.CompletionListener;
import net.sydalor.android.logging.LogTree;

public final class OverlayCompletionListener implements CompletionListener {
    public final int caseIndex;
    public final Object target;

    /**
     * The target is cast only when onComplete runs, so a target that does not match its index
     * fails with ClassCastException at that point.
     */
    public OverlayCompletionListener(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onComplete() {
        switch (this.caseIndex) {
            case 0: {
                JwVideoPlayerHolder jwVideoPlayerHolder = (JwVideoPlayerHolder) this.target;
                jwVideoPlayerHolder.completionCallback.invoke();
                return;
            }
            default: {
                FullScreenVerticalVideoJwpOverlay fullScreenVerticalVideoJwpOverlay = (FullScreenVerticalVideoJwpOverlay) this.target;
                fullScreenVerticalVideoJwpOverlay.analytics.notifyEnd();
                LogTree.logger.info("FullScreenVerticalVideoJwp");
                LogTree.endSession();
                return;
            }
        }
    }
}
