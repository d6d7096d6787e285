/*
 * One Function1 type whose kind, set at construction, decides how it reacts to each value it is
 * invoked with: a Boolean mute flag, a UiState, or a Boolean fullscreen flag. Each branch casts
 * its argument without a check, so a value of the wrong type for that kind throws
 * ClassCastException. Every branch works on the binding of the single JwpControlsView it holds and
 * returns Unit.INSTANCE, as a Kotlin lambda must.
 */
package net.sydalor.android.jwpcontrols;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jwplayer.pub.api.UiState;

import mnn.Android.R;

import kotlin.Unit;
import net.sydalor.android.views.ViewFinder;

/**
 * kind 0 updates the mute icon, kinds 1 and 2 hide the controls when the player UI hides,
 * any other value updates the fullscreen icons.
 */
public final class ControlsStateCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final JwpControlsView overlay;

    public ControlsStateCallback(JwpControlsView overlay, int kind) {
        this.kind = kind;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                Boolean isMuted = (Boolean)value;
                // Unboxing a null Boolean here would throw; true picks the mute drawable and false
                // picks the full-volume drawable.
                this.overlay.binding.audioBtn.setImageResource(isMuted.booleanValue() ? R.drawable.ic_jwp_audio_mute : R.drawable.ic_jwp_audio_full);
                break;
            }
            case 1: {
                UiState state = (UiState)value;
                // Only HIDDEN acts, and any other UiState leaves the container and the flag
                // untouched.
                if (state == UiState.HIDDEN) {
                    JwpControlsView controls = this.overlay;
                    ConstraintLayout controlsContainer = controls.binding.controlsContainer;
                    // The container is hidden first and the visibility flag is cleared after it,
                    // so the view and the flag agree by the time this returns.
                    ViewFinder.hide(controlsContainer);
                    controls.setControlsVisible(false);
                }

                return Unit.INSTANCE;
            }
            case 2: {
                UiState state = (UiState)value;
                // Same steps as kind 1.
                if (state == UiState.HIDDEN) {
                    JwpControlsView controls = this.overlay;
                    ConstraintLayout controlsContainer = controls.binding.controlsContainer;
                    ViewFinder.hide(controlsContainer);
                    controls.setControlsVisible(false);
                }

                return Unit.INSTANCE;
            }
            default: {
                Boolean isFullscreen = (Boolean)value;
                JwpControlsView controls = this.overlay;
                // Both the bottom and the top fullscreen buttons get the same drawable, so they
                // stay in step after each update.
                controls.binding.fullScreenBottomBtn.setImageResource(isFullscreen.booleanValue() ? R.drawable.ic_jwp_video_full_exit : R.drawable.ic_jwp_video_full);
                controls.binding.fullScreenTopBtn.setImageResource(isFullscreen.booleanValue() ? R.drawable.ic_jwp_video_full_exit : R.drawable.ic_jwp_video_full);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
