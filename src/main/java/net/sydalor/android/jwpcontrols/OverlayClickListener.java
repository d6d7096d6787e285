/*
 * Click handler for the inline controls; the order of the constructor arguments fixes its kind:
 * (overlay, player) builds kind 0 and (player, overlay) builds kind 1. Kind 0 decides the mute
 * state from the controls' isPlaying result, sets the player's mute and the audio icon to match,
 * and reports the chosen flag to fullscreenCallback. Kind 1 reads the player state. When PLAYING,
 * it pauses, sends PauseManually with the position to playbackCallback and shows the play icon. In
 * any other state, it sends Play.INSTANCE and then calls play.
 */
package net.sydalor.android.jwpcontrols;

import android.view.View;

import com.jwplayer.pub.api.PlayerState;

import mnn.Android.R;

import net.sydalor.android.databinding.ControlsBinding;
import net.sydalor.android.player2.PauseManually;
import net.sydalor.android.player2.Play;

/**
 * kind 0 toggles mute, kind 1 toggles between play and pause.
 */
public final class OverlayClickListener implements View.OnClickListener {
    public final int kind;
    public final com.jwplayer.pub.api.JWPlayer player;
    public final JwpControlsView overlay;

    public OverlayClickListener(JwpControlsView overlay, com.jwplayer.pub.api.JWPlayer player) {
        this.kind = 0;
        this.overlay = overlay;
        this.player = player;
    }

    public OverlayClickListener(com.jwplayer.pub.api.JWPlayer player, JwpControlsView overlay) {
        this.kind = 1;
        this.player = player;
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                JwpControlsView controls = this.overlay;
                ControlsBinding binding = controls.binding;
                // isMuted is the inverse of isPlaying: a false result mutes and shows the mute
                // icon, and a true result unmutes and shows the full-volume icon.
                boolean playing = controls.isPlaying();
                boolean isMuted = !playing;
                if (!playing) {
                    ((com.jwplayer.pub.view.StandInPlayer)this.player).setMute(true);
                    binding.audioBtn.setImageResource(R.drawable.ic_jwp_audio_mute);
                } else {
                    ((com.jwplayer.pub.view.StandInPlayer)this.player).setMute(false);
                    binding.audioBtn.setImageResource(R.drawable.ic_jwp_audio_full);
                }

                // The callback receives the same flag that was applied, boxed as a Boolean, and a
                // null callback is skipped.
                kotlin.jvm.functions.Function1 muteCallback = controls.fullscreenCallback;
                if (muteCallback != null) {
                    muteCallback.invoke(isMuted);
                }
                break;
            default:
                net.sydalor.android.logging.LogTree logger = net.sydalor.android.logging.LogTree.a;
                logger.I("DevTag");
                com.jwplayer.pub.view.StandInPlayer bridge = (com.jwplayer.pub.view.StandInPlayer)this.player;
                double duration = bridge.playerState.duration;
                net.sydalor.android.logging.LogTree.e();
                // The state object is read once here, and the PauseManually position is taken from
                // it after pause() has been called.
                com.jwplayer.pub.view.StandInPlayer.State playerState = bridge.playerState;
                PlayerState currentState = playerState.state;
                JwpControlsView view = this.overlay;
                // Only PLAYING takes the pause branch; every other state takes the play branch.
                if (currentState == PlayerState.PLAYING) {
                    logger.I("DevTag");
                    net.sydalor.android.logging.LogTree.e();
                    bridge.pause();
                    kotlin.jvm.functions.Function1 pauseCallback = view.playbackCallback;
                    if (pauseCallback != null) {
                        pauseCallback.invoke(new PauseManually(playerState.position));
                    }

                    // Only the pause branch sets an icon here; the play branch changes no icon.
                    view.binding.playPauseBtn.setImageResource(R.drawable.ic_jw_play);
                } else {
                    logger.I("DevTag");
                    net.sydalor.android.logging.LogTree.e();
                    // The play callback fires before bridge.play() starts playback.
                    kotlin.jvm.functions.Function1 playCallback = view.playbackCallback;
                    if (playCallback != null) {
                        playCallback.invoke(Play.INSTANCE);
                    }

                    bridge.play();
                }
        }

    }
}
