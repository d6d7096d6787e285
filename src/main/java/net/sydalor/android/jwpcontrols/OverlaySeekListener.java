/*
 * After a seek, tells the chosen view's comScore analytics to start from the player's current
 * position. The position is read from the player when the event arrives, not from the event. The
 * order of the constructor arguments fixes the kind: (player, controls) gives kind 0 and the
 * inline JwpControlsView, and (overlay, player) gives kind 1 and the full-screen overlay.
 */
package net.sydalor.android.jwpcontrols;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

import net.sydalor.android.events.SeekedEvent;
import net.sydalor.android.callbacks6.StatusListener;

/**
 * kind 0 drives the inline JwpControlsView, kind 1 the full-screen vertical overlay.
 */
public final class OverlaySeekListener implements StatusListener {
    public final int kind;
    public final com.jwplayer.pub.api.JWPlayer player;
    public final ConstraintLayout layout;

    public OverlaySeekListener(com.jwplayer.pub.api.JWPlayer player, JwpControlsView controls) {
        this.kind = 0;
        this.player = player;
        this.layout = controls;
    }

    public OverlaySeekListener(FullScreenVerticalVideoJwpOverlay overlay, com.jwplayer.pub.api.JWPlayer player) {
        this.kind = 1;
        this.layout = overlay;
        this.player = player;
    }

    @Override
    public final void onStatus(SeekedEvent event) {
        switch (this.kind) {
            case 0:
                JwpControlsView controls = (JwpControlsView)this.layout;
                com.jwplayer.pub.view.StandInPlayer bridge = (com.jwplayer.pub.view.StandInPlayer)this.player;
                double position = bridge.playerState.position;
                net.sydalor.android.logging.LogTree.e();
                // The position is multiplied by 1000 and then truncated to long: 12.3456 becomes
                // 12345.6 and then 12345.
                controls.comscoreAnalytics.startFromPosition((long)(bridge.playerState.position * 1000));
                break;
            default:
                ((FullScreenVerticalVideoJwpOverlay)this.layout).analytics
                        .startFromPosition((long)(((com.jwplayer.pub.view.StandInPlayer)this.player).playerState.position * 1000));
        }

    }
}
