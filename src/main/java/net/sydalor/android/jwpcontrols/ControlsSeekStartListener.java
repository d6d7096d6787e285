package net.sydalor.android.jwpcontrols;

import net.sydalor.android.callbacks6.MeasureListener;
import net.sydalor.android.events.BufferEvent;
import net.sydalor.android.logging.LogTree;

/**
 * The inline controls' seek listener (kind 0 of the merged SeekStartListener, whose other kind
 * serves the full-screen vertical overlay): tells analytics a seek started.
 */
public final class ControlsSeekStartListener implements MeasureListener {
    public final JwpControlsView controls;

    public ControlsSeekStartListener(JwpControlsView controls) {
        this.controls = controls;
    }

    @Override
    public final void onMeasure(BufferEvent it) {
        LogTree.debug();
        this.controls.comscoreAnalytics.notifySeekStart();
    }
}
