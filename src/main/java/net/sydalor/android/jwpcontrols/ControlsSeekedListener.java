package net.sydalor.android.jwpcontrols;

import net.sydalor.android.callbacks6.StatusListener;
import net.sydalor.android.events.SeekedEvent;

/**
 * The inline controls' seeked listener (kind 0 of the merged OverlaySeekListener, whose other
 * kind serves the full-screen vertical overlay).
 */
public final class ControlsSeekedListener implements StatusListener {
    public final com.jwplayer.pub.api.JWPlayer player;
    public final JwpControlsView controls;

    public ControlsSeekedListener(com.jwplayer.pub.api.JWPlayer player, JwpControlsView controls) {
        this.player = player;
        this.controls = controls;
    }

    /**
     * Restarts analytics at the player position converted from seconds to milliseconds,
     * truncating: 12.3456 becomes 12345.
     */
    @Override
    public final void onStatus(SeekedEvent event) {
        com.jwplayer.pub.view.StandInPlayer bridge = (com.jwplayer.pub.view.StandInPlayer) this.player;
        net.sydalor.android.logging.LogTree.e();
        this.controls.comscoreAnalytics.startFromPosition((long) (bridge.playerState.position * 1000));
    }
}
