/*
 * Keeps references to the full-screen overlay's views, which the caller finds and passes in. The
 * class does no lookup or inflation of its own. Every field is final, so one binding describes one
 * overlay for its whole life.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * The views of the full-screen vertical video overlay (layout
 * custom_jwp_player_fullscreen_vertical), bound by FullScreenVerticalVideoJwpOverlay. The root
 * FrameLayout is also the tap area.
 */
public final class OverlayBinding implements ViewBinding {
    /**
     * getRoot returns this field. The other fields are kept exactly as the caller passed them.
     */
    public final FrameLayout root;
    public final ImageButton volumeControl;
    public final ImageButton captionsButton;
    public final ConstraintLayout controls;
    public final ScaledTagTextView durationText;
    public final AppCompatSeekBar timelineSeekBar;
    public final LottieAnimationView loadingIndicator;
    public final FrameLayout tapArea;
    public final ImageButton playPauseButton;

    /**
     * Stores each argument in the field of the same name with no checks, so a null argument stays
     * null until the field is used. The three ImageButton parameters share a type, so passing them
     * in the wrong order compiles without error.
     */
    public OverlayBinding(FrameLayout root, ImageButton volumeControl, ImageButton captionsButton,
                          ConstraintLayout controls, ScaledTagTextView durationText,
                          AppCompatSeekBar timelineSeekBar, LottieAnimationView loadingIndicator,
                          FrameLayout tapArea, ImageButton playPauseButton) {
        this.root = root;
        this.volumeControl = volumeControl;
        this.captionsButton = captionsButton;
        this.controls = controls;
        this.durationText = durationText;
        this.timelineSeekBar = timelineSeekBar;
        this.loadingIndicator = loadingIndicator;
        this.tapArea = tapArea;
        this.playPauseButton = playPauseButton;
    }

    /**
     * Returns root rather than tapArea, even when both refer to the same view.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
