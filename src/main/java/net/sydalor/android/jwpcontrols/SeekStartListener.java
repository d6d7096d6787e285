/*
 * Turns each measure callback carrying a BufferEvent into a seek-start notice on the analytics of
 * whichever layout it was built with.
 */
package net.sydalor.android.jwpcontrols;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

import net.sydalor.android.callbacks6.MeasureListener;
import net.sydalor.android.events.BufferEvent;
import net.sydalor.android.logging.LogTree;

public final class SeekStartListener implements MeasureListener {
    // 0: layout is a JwpControlsView; otherwise a FullScreenVerticalVideoJwpOverlay.
    public final int kind;
    public final ConstraintLayout layout;

    public SeekStartListener(ConstraintLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onMeasure(BufferEvent it) {
        // The event itself is ignored; kind alone picks the cast, so a layout of the wrong type
        // for its kind fails with a ClassCastException.
        switch (this.kind) {
            case 0:
                JwpControlsView jwpControlsView = (JwpControlsView) this.layout;
                LogTree.debug();
                jwpControlsView.comscoreAnalytics.notifySeekStart();
                return;
            default:
                ((FullScreenVerticalVideoJwpOverlay) this.layout).analytics.notifySeekStart();
                return;
        }
    }
}
