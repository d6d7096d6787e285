package net.sydalor.android.jwpoverlay;

import com.airbnb.lottie.LottieAnimationView;
import com.jwplayer.pub.api.UiState;
import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.sydalor.android.logging.LogTree;
import net.sydalor.android.viewbinding.OverlayBinding;
import net.sydalor.android.views.ViewFinder;

/**
 * The overlay's observer of the control bar's UI state (its case 21 of the merged
 * dispatch9.CallbackDispatcher): idle hides and stops the loading animation and shows the
 * controls again; loading shows the animation and plays it. A null state changes nothing.
 */
public final class OverlayUiStateCallback implements Function1 {
    public final FullScreenVerticalVideoJwpOverlay overlay;

    public OverlayUiStateCallback(FullScreenVerticalVideoJwpOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final Object invoke(Object obj) {
        OverlayBinding binding = this.overlay.binding;
        UiState uiState = (UiState) obj;
        int stateIndex = uiState != null ? JwpStateMaps.$SwitchMap$com$jwplayer$pub$api$UiState[uiState.ordinal()] : -1;
        if (stateIndex == 1) {
            ViewFinder.hide(binding.loadingIndicator);
            binding.loadingIndicator.cancelAnimation();
            FullScreenVerticalVideoJwpOverlay.Companion.resetView(this.overlay);
            LogTree.tag("FullScreenVerticalVideoJwp");
            LogTree.debug();
        } else if (stateIndex == 2) {
            ViewFinder.show(binding.loadingIndicator);
            LottieAnimationView loadingIndicator = binding.loadingIndicator;
            loadingIndicator.playAnimation();
            LogTree.tag("FullScreenVerticalVideoJwp");
            LogTree.debug();
        }
        return Unit.INSTANCE;
    }
}
