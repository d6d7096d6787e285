/*
 * On a frame callback the overlay is made visible and ready for taps: the overlay view and its tap
 * area are shown, and the tap area is made clickable and focusable. The view is then reset through
 * resetView, and only after that is the current time written to playbackTimer, followed by a log
 * call. The AdCompleteEvent argument is not read.
 */
package net.sydalor.android.jwpoverlay;

import android.view.View;
import android.widget.FrameLayout;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.callbacks6.FrameListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import net.sydalor.android.events.AdCompleteEvent;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.viewbinding.OverlayBinding;
import net.sydalor.android.views.ViewFinder;

public final class OverlayShowListener implements FrameListener {
    public final FullScreenVerticalVideoJwpOverlay overlay;

    public OverlayShowListener(FullScreenVerticalVideoJwpOverlay verticalVideoJwpOverlay) {
        this.overlay = verticalVideoJwpOverlay;
    }

    @Override
    public final void onFrame(AdCompleteEvent adCompleteEvent) {
        FullScreenVerticalVideoJwpOverlay verticalVideoJwpOverlay = this.overlay;
        verticalVideoJwpOverlay.setVisibility(View.VISIBLE);
        OverlayBinding binding = verticalVideoJwpOverlay.binding;
        FrameLayout frameLayout = binding.tapArea;
        // Throws NullPointerException labelled mainContainer if the binding yields no tap area,
        // before any of it is touched.
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mainContainer");
        ViewFinder.show(frameLayout);
        // Being clickable and focusable lets the tap area take taps and focus once it is visible.
        binding.tapArea.setClickable(true);
        binding.tapArea.setFocusable(true);
        FullScreenVerticalVideoJwpOverlay.resetView(verticalVideoJwpOverlay);
        MutableStateFlow timer = verticalVideoJwpOverlay.playbackTimer;
        Long valueOf = Long.valueOf(System.currentTimeMillis());
        timer.setValue(valueOf);
        net.sydalor.android.logging.LogTree.a.I("FullScreenVerticalVideoJwp");
        LogTree.e();
    }
}
