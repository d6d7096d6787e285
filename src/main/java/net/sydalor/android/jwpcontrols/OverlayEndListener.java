/*
 * Handles playback restart events with a single call to LogTree.m. For any kind other than 0, the
 * overlay's tag is first passed to LogTree.a.I. Neither branch touches a view, the player or
 * analytics, and the listener holds no state beyond its kind.
 */
package net.sydalor.android.jwpcontrols;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

import net.sydalor.android.callbacks6.MuteListener;

/**
 * kind 0 serves the inline JwpControlsView, any other value the full-screen vertical overlay.
 */
public final class OverlayEndListener implements MuteListener {
    public final int kind;

    public OverlayEndListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onMute(net.sydalor.android.events.PlaybackRestartEvent event) {
        switch (this.kind) {
            case 0:
                net.sydalor.android.logging.LogTree.m();
                break;
            default:
                net.sydalor.android.logging.LogTree.a.I("FullScreenVerticalVideoJwp");
                net.sydalor.android.logging.LogTree.m();
        }

    }
}
