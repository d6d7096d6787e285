/*
 * Handles clicks for two overlay controls, chosen by the actionId given at construction. Both
 * paths write the current time into the overlay's playbackTimer state flow. Action 0 then resets
 * the overlay view and logs, while any other id stops after the timer write.
 */
package net.sydalor.android.jwpoverlay;

import android.view.View;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

import kotlinx.coroutines.flow.MutableStateFlow;
import net.sydalor.android.logging.LogTree;

public final class OverlayCloseListener implements View.OnClickListener {
    public final int actionId;
    public final FullScreenVerticalVideoJwpOverlay overlay;

    public OverlayCloseListener(FullScreenVerticalVideoJwpOverlay verticalVideoJwpOverlay, int i) {
        this.actionId = i;
        this.overlay = verticalVideoJwpOverlay;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                FullScreenVerticalVideoJwpOverlay verticalVideoJwpOverlay = this.overlay;
                MutableStateFlow timer = verticalVideoJwpOverlay.playbackTimer;
                Long valueOf = Long.valueOf(System.currentTimeMillis());
                // A MutableStateFlow only notifies collectors when the value changes, so two
                // clicks within the same millisecond produce one emission.
                timer.setValue(valueOf);
                FullScreenVerticalVideoJwpOverlay.resetView(verticalVideoJwpOverlay);
                net.sydalor.android.logging.LogTree.a.I("FullScreenVerticalVideoJwp");
                LogTree.e();
                return;
            default:
                MutableStateFlow otherTimer = this.overlay.playbackTimer;
                Long otherValue = Long.valueOf(System.currentTimeMillis());
                otherTimer.setValue(otherValue);
                return;
        }
    }
}
