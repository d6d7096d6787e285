package net.sydalor.android.jwpcontrols;

/**
 * The inline controls' ad-pause listener (kind 0 of the merged OverlayPauseListener, whose other
 * kind serves the full-screen vertical overlay).
 */
public final class ControlsAdPauseListener implements net.sydalor.android.callbacks6.LoadListener {
    public final JwpControlsView controls;

    public ControlsAdPauseListener(JwpControlsView controls) {
        this.controls = controls;
    }

    @Override
    public final void onLoad(net.sydalor.android.events.AdCompleteEvent2 event) {
        this.controls.comscoreAnalytics.notifyPause();
        net.sydalor.android.logging.LogTree.e();
    }
}
