/*
 * On an ad-skipped cue, hides the controls' main container, tells the comScore analytics that the
 * stream ended, and passes Restart.INSTANCE to the callback given at construction.
 */
package net.sydalor.android.jwpcontrols;

import android.widget.FrameLayout;

import net.sydalor.android.player2.Restart;
import net.sydalor.android.views.ViewFinder;

public final class OverlayAdEndListener implements net.sydalor.android.callbacks6.CueListener {
    public final JwpControlsView overlay;
    public final kotlin.jvm.functions.Function1 callback;

    public OverlayAdEndListener(JwpControlsView overlay, kotlin.jvm.functions.Function1 callback) {
        this.overlay = overlay;
        this.callback = callback;
    }

    @Override
    public final void onCue(net.sydalor.android.events.AdSkippedEvent event) {
        JwpControlsView controls = this.overlay;
        FrameLayout mainContainer = controls.binding.mainContainer;
        ViewFinder.hide(mainContainer);
        // notifyEnd runs before the callback, so the analytics has recorded the end before the
        // receiver of Restart reacts.
        controls.comscoreAnalytics.notifyEnd();
        Restart ended = Restart.INSTANCE;
        this.callback.invoke(ended);
        net.sydalor.android.logging.LogTree.e();
    }
}
