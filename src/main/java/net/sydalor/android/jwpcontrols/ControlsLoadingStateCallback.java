package net.sydalor.android.jwpcontrols;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.view.StandInPlayer;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mnn.Android.R;

import net.sydalor.android.databinding.ControlsBinding;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.views.ViewFinder;

/**
 * The controls' observer of the control bar's UI state (their case 24 of the merged
 * dispatch.DispatchLambda): the loading animation while the player loads, the full controls once
 * it plays, and the play icon when playback went back to idle.
 */
public final class ControlsLoadingStateCallback implements Function1 {
    public final JwpControlsView controls;
    public final JWPlayer player;

    public ControlsLoadingStateCallback(JwpControlsView controls, JWPlayer player) {
        this.controls = controls;
        this.player = player;
    }

    @Override
    public final Object invoke(Object obj) {
        JwpControlsView controls = this.controls;
        UiState newState = (UiState) obj;
        UiState previousState = controls.uiState;
        ControlsBinding binding = controls.binding;
        Objects.toString(newState);
        Objects.toString(previousState);
        LogTree.debug(new Object[0]);
        UiState loading = UiState.LOADING;
        // LOADING and UNSET both hide the controls; only LOADING shows the loading animation.
        if (newState != loading && newState != UiState.UNSET) {
            // The controls are filled in and shown only once the player reports PLAYING.
            if (((StandInPlayer) this.player).playerState.state == PlayerState.PLAYING) {
                controls.updateCaptionsVisibility(this.player);
                controls.isPrepared = true;
                controls.setControlsVisible(true);
            }
            ViewFinder.hide(binding.loadingIndicator);
        } else {
            if (newState == loading) {
                ViewFinder.show(binding.loadingIndicator);
            }
            ViewFinder.hide(binding.controlsContainer);
        }
        // Compared with the previous state, so this runs before uiState is overwritten.
        if (controls.uiState == UiState.PLAYING && newState == UiState.IDLE) {
            binding.playPauseBtn.setImageResource(R.drawable.ic_jw_play);
        }
        Intrinsics.checkNotNull(newState);
        controls.uiState = newState;
        return Unit.INSTANCE;
    }
}
