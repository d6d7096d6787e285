/*
 * Gathers the player controls' views into final fields so the controls view can reach each button,
 * the seek bar, the duration text and the loading animation directly. The fields are set once, by
 * the constructor. The class does no inflating or id lookup of its own, and getRoot gives back the
 * outer FrameLayout.
 */
package net.sydalor.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * View binding of custom_jwp_controls, the app's controls over a player view: its views by id.
 * JwpControlsView finds the views and builds it.
 */
public final class ControlsBinding implements ViewBinding {
    /**
     * The layout's outermost view, which getRoot returns. mainContainer is held in a separate
     * field.
     */
    public final FrameLayout rootView;
    public final ImageButton audioBtn;
    public final ImageButton ccBtn;
    public final ConstraintLayout controlsContainer;
    public final ImageButton fullScreenBottomBtn;
    public final ImageButton fullScreenTopBtn;
    public final ScaledTagTextView jwpDurationTv;
    public final AppCompatSeekBar jwpTimelineSb;
    public final LottieAnimationView loadingIndicator;
    public final FrameLayout mainContainer;
    public final ImageButton playPauseBtn;

    /**
     * Stores all eleven views in the order given. The argument order must match the field each one
     * is meant for, because every view type but the image buttons is distinct and five parameters
     * share the ImageButton type.
     */
    public ControlsBinding(FrameLayout rootView, ImageButton audioBtn, ImageButton ccBtn,
            ConstraintLayout controlsContainer, ImageButton fullScreenBottomBtn, ImageButton fullScreenTopBtn,
            ScaledTagTextView jwpDurationTv, AppCompatSeekBar jwpTimelineSb, LottieAnimationView loadingIndicator,
            FrameLayout mainContainer, ImageButton playPauseBtn) {
        this.rootView = rootView;
        this.audioBtn = audioBtn;
        this.ccBtn = ccBtn;
        this.controlsContainer = controlsContainer;
        this.fullScreenBottomBtn = fullScreenBottomBtn;
        this.fullScreenTopBtn = fullScreenTopBtn;
        this.jwpDurationTv = jwpDurationTv;
        this.jwpTimelineSb = jwpTimelineSb;
        this.loadingIndicator = loadingIndicator;
        this.mainContainer = mainContainer;
        this.playPauseBtn = playPauseBtn;
    }

    /**
     * Returns the root typed as View rather than FrameLayout, so callers that need the FrameLayout
     * use the field.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
