/*
 * On an ad-complete frame event, hides the controls' main container, tells the comScore analytics
 * that the stream ended, and passes Restart.INSTANCE to the callback given at construction.
 */
package net.sydalor.android.jwpcontrols;

import android.widget.FrameLayout;

import net.sydalor.android.player2.Restart;
import net.sydalor.android.views.ViewFinder;

public final class OverlayCompleteListener implements net.sydalor.android.callbacks6.FrameListener {
    public final JwpControlsView view;
    public final kotlin.jvm.functions.Function1 callback;

    public OverlayCompleteListener(JwpControlsView view, kotlin.jvm.functions.Function1 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onFrame(net.sydalor.android.events.AdCompleteEvent event) {
        JwpControlsView controls = this.view;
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
