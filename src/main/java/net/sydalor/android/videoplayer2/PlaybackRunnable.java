/*
 * Runnable posted to a pool view so it re-runs updatePlayerView without forcing on a later
 * main-thread pass. Both branches do the same thing, so caseIndex does not change the effect.
 */
package net.sydalor.android.videoplayer2;

public final class PlaybackRunnable implements Runnable {
    public final int caseIndex;
    public final JwPlayerPoolView poolView;

    public PlaybackRunnable(JwPlayerPoolView jwPlayerPoolView, int i) {
        this.caseIndex = i;
        this.poolView = jwPlayerPoolView;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                this.poolView.updatePlayerView(false);
                return;
            default:
                this.poolView.updatePlayerView(false);
                return;
        }
    }
}
