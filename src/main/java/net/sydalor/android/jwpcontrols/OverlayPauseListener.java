/*
 * On an ad-complete event, tells the comScore analytics of the chosen view that playback paused.
 * Kind 0 uses the inline JwpControlsView's comscoreAnalytics, and any other kind uses the
 * overlay's analytics. Each branch casts the layout without a check, so a layout of the other
 * class throws ClassCastException. Nothing on screen changes.
 */
package net.sydalor.android.jwpcontrols;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

/**
 * kind 0 drives the inline JwpControlsView, any other value the full-screen vertical overlay.
 */
public final class OverlayPauseListener implements net.sydalor.android.callbacks6.LoadListener {
    public final int kind;
    public final ConstraintLayout layout;

    public OverlayPauseListener(ConstraintLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onLoad(net.sydalor.android.events.AdCompleteEvent2 event) {
        switch (this.kind) {
            case 0:
                ((JwpControlsView)this.layout).comscoreAnalytics.notifyPause();
                net.sydalor.android.logging.LogTree.e();
                break;
            default:
                ((FullScreenVerticalVideoJwpOverlay)this.layout).analytics.notifyPause();
                net.sydalor.android.logging.LogTree.a.I("FullScreenVerticalVideoJwp");
                net.sydalor.android.logging.LogTree.e();
        }

    }
}
