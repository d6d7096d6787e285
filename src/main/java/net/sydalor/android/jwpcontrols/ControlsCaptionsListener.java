package net.sydalor.android.jwpcontrols;

import net.sydalor.android.callbacks6.RenderListener;
import net.sydalor.android.events.AdBreakCountEvent;

/**
 * The inline controls' captions listener (kind 0 of the merged OverlayEventListener, whose other
 * kind serves the full-screen vertical overlay).
 */
public final class ControlsCaptionsListener implements RenderListener {
    public final JwpControlsView controls;
    public final com.jwplayer.pub.api.JWPlayer player;

    public ControlsCaptionsListener(JwpControlsView controls, com.jwplayer.pub.api.JWPlayer player) {
        this.controls = controls;
        this.player = player;
    }

    @Override
    public final void onRender(AdBreakCountEvent event) {
        this.controls.updateCaptionsVisibility(this.player);
    }
}
