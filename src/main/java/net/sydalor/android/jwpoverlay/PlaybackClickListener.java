/*
 * Handles clicks for two player controls, chosen by actionId. Each click first writes the current
 * time into the overlay's playbackTimer. Action 0 then calls skipAd or replayAd depending on
 * whether the player is playing, and every other id toggles mute and swaps the volume icon to
 * match.
 */
package net.sydalor.android.jwpoverlay;

import android.view.View;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;
import com.jwplayer.pub.api.PlayerState;

import mnn.Android.R;

import kotlinx.coroutines.flow.MutableStateFlow;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.StandInPlayer;
import net.sydalor.android.viewbinding.OverlayBinding;

public final class PlaybackClickListener implements View.OnClickListener {
    public final int actionId;
    public final FullScreenVerticalVideoJwpOverlay overlay;
    public final JWPlayer player;

    public PlaybackClickListener(FullScreenVerticalVideoJwpOverlay verticalVideoJwpOverlay, JWPlayer mockableJwpPlayer, int i) {
        this.actionId = i;
        this.overlay = verticalVideoJwpOverlay;
        this.player = mockableJwpPlayer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MutableStateFlow timer = this.overlay.playbackTimer;
                Long valueOf = Long.valueOf(System.currentTimeMillis());
                timer.setValue(valueOf);
                JWPlayer playerController = this.player;
                PlayerState state = ((StandInPlayer) playerController).playerState.state;
                // A null state gives -1 and any state other than PLAYING reads 0 from the table,
                // so only PLAYING (table value 1) reaches skipAd. For example, a buffering player
                // reads 0 and goes to replayAd.
                if ((state == null ? -1 : JwpStateMaps.$SwitchMap$com$jwplayer$pub$api$PlayerState[state.ordinal()]) == 1) {
                    ((StandInPlayer) playerController).skipAd();
                    return;
                } else {
                    ((StandInPlayer) playerController).replayAd();
                    return;
                }
            default:
                OverlayBinding binding = this.overlay.binding;
                FullScreenVerticalVideoJwpOverlay verticalVideoJwpOverlay = this.overlay;
                MutableStateFlow otherTimer = verticalVideoJwpOverlay.playbackTimer;
                Long otherValue = Long.valueOf(System.currentTimeMillis());
                otherTimer.setValue(otherValue);
                JWPlayer playerController2 = this.player;
                // The toggle keys off isMuted rather than a stored flag: a muted player is unmuted
                // and gets the full icon, and an unmuted one is muted and gets the mute icon.
                if (!verticalVideoJwpOverlay.isMuted(playerController2)) {
                    ((StandInPlayer) playerController2).setMute(true);
                    binding.volumeControl.setImageResource(R.drawable.ic_jwp_audio_mute);
                    return;
                }
                ((StandInPlayer) playerController2).setMute(false);
                binding.volumeControl.setImageResource(R.drawable.ic_jwp_audio_full);
                return;
        }
    }
}
