/*
 * Runs on the media setup event for a JwpControlsView, bringing the play/pause and audio buttons,
 * the player's mute state and the streaming analytics into line before handing Play to the caller.
 */
package net.sydalor.android.jwpcontrols;

import com.comscore.streaming.StreamingAnalytics;

import mnn.Android.R;

import com.jwplayer.pub.view.StandInPlayer;
import net.sydalor.android.callbacks6.RequestListener;
import net.sydalor.android.databinding.ControlsBinding;
import net.sydalor.android.events.MediaSetupEvent;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.logging.LogTree;
import com.jwplayer.pub.api.JWPlayer;
import net.sydalor.android.player2.Play;

/**
 * Updates controls and analytics when playback starts, then reports Play.
 */
public final class PlaybackStartListener implements RequestListener {
    public final JwpControlsView video;
    public final JWPlayer player;
    public final Function1 onPlay;

    public PlaybackStartListener(JwpControlsView video, JWPlayer player, Function1 onPlay) {
        this.video = video;
        this.player = player;
        this.onPlay = onPlay;
    }

    @Override
    public final void onRequest(MediaSetupEvent it) {
        JwpControlsView video = this.video;
        ControlsBinding binding = video.binding;
        StreamingAnalytics comscoreAnalytics = video.comscoreAnalytics;
        JWPlayer player = this.player;
        binding.playPauseBtn.setImageResource(R.drawable.ic_jw_pause);
        // Mute follows isPlaying(): when the view reports playing, the player is muted and the
        // mute icon shown; otherwise it is unmuted with the full-audio icon, so icon and player
        // state always match.
        if (video.isPlaying()) {
            ((StandInPlayer) player).setMute(true);
            binding.audioBtn.setImageResource(R.drawable.ic_jwp_audio_mute);
        } else {
            ((StandInPlayer) player).setMute(false);
            binding.audioBtn.setImageResource(R.drawable.ic_jwp_audio_full);
        }
        // isMetadataReady acts as a one-shot flag: metadata is pushed before notifyPlay and the
        // flag is cleared, so later starts skip it until the view sets it again.
        if (video.isMetadataReady) {
            comscoreAnalytics.setMetadata(video.contentMetadata);
            video.isMetadataReady = false;
            LogTree.debug();
        }
        comscoreAnalytics.notifyPlay();
        this.onPlay.invoke(Play.INSTANCE);
        LogTree.debug();
    }
}
