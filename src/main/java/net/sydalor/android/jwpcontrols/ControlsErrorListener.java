package net.sydalor.android.jwpcontrols;

import net.sydalor.android.callbacks6.MuteListener;

/**
 * The inline controls' error listener (kind 0 of the merged OverlayEndListener, whose other kind
 * serves the full-screen vertical overlay).
 */
public final class ControlsErrorListener implements MuteListener {

    @Override
    public final void onMute(net.sydalor.android.events.PlaybackRestartEvent event) {
        net.sydalor.android.logging.LogTree.m();
    }
}
