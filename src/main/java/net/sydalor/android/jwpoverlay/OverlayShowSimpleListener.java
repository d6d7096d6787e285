/*
 * On a cue callback the overlay is shown the same way as in OverlayShowListener: the overlay is
 * made visible, the tap area is shown and made clickable and focusable, then resetView runs and a
 * log call follows. Unlike that listener it leaves playbackTimer untouched, and the AdSkippedEvent
 * argument is not read.
 */
package net.sydalor.android.jwpoverlay;

import android.view.View;
import android.widget.FrameLayout;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.callbacks6.CueListener;
import net.sydalor.android.events.AdSkippedEvent;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.viewbinding.OverlayBinding;
import net.sydalor.android.views.ViewFinder;

public final class OverlayShowSimpleListener implements CueListener {
    public final FullScreenVerticalVideoJwpOverlay overlay;

    public OverlayShowSimpleListener(FullScreenVerticalVideoJwpOverlay verticalVideoJwpOverlay) {
        this.overlay = verticalVideoJwpOverlay;
    }

    @Override
    public final void onCue(AdSkippedEvent adSkippedEvent) {
        FullScreenVerticalVideoJwpOverlay verticalVideoJwpOverlay = this.overlay;
        verticalVideoJwpOverlay.setVisibility(View.VISIBLE);
        OverlayBinding binding = verticalVideoJwpOverlay.binding;
        FrameLayout frameLayout = binding.tapArea;
        // Fails fast with a NullPointerException labelled mainContainer if the binding has no tap
        // area.
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mainContainer");
        ViewFinder.show(frameLayout);
        binding.tapArea.setClickable(true);
        binding.tapArea.setFocusable(true);
        // resetView runs after the tap area is enabled, so the reset applies to an overlay that is
        // already visible.
        FullScreenVerticalVideoJwpOverlay.resetView(verticalVideoJwpOverlay);
        net.sydalor.android.logging.LogTree.a.I("FullScreenVerticalVideoJwp");
        LogTree.e();
    }
}
