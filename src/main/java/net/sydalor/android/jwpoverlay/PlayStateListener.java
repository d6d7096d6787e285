/*
 * On a request callback the overlay takes its playing look and analytics are started. The button
 * shows the pause icon, the loading indicator is hidden and its animation cancelled, isActive is
 * set, the captions button is refreshed, and the player's mute state and volume icon are brought
 * in line with isMuted. Content metadata goes to analytics once per session, before notifyPlay.
 */
package net.sydalor.android.jwpoverlay;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;
import com.comscore.streaming.StreamingAnalytics;

import mnn.Android.R;

import net.sydalor.android.callbacks6.RequestListener;
import net.sydalor.android.events.MediaSetupEvent;
import net.sydalor.android.logging.LogTree;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.StandInPlayer;
import net.sydalor.android.viewbinding.OverlayBinding;
import net.sydalor.android.views.ViewFinder;

public final class PlayStateListener implements RequestListener {
    public final FullScreenVerticalVideoJwpOverlay overlay;
    public final JWPlayer player;

    public PlayStateListener(FullScreenVerticalVideoJwpOverlay verticalVideoJwpOverlay, JWPlayer mockableJwpPlayer) {
        this.overlay = verticalVideoJwpOverlay;
        this.player = mockableJwpPlayer;
    }

    @Override
    public final void onRequest(MediaSetupEvent mediaSetupEvent) {
        FullScreenVerticalVideoJwpOverlay verticalVideoJwpOverlay = this.overlay;
        OverlayBinding binding = verticalVideoJwpOverlay.binding;
        StreamingAnalytics streamingAnalytics = verticalVideoJwpOverlay.analytics;
        binding.playPauseButton.setImageResource(R.drawable.ic_jw_pause);
        ViewFinder.hide(binding.loadingIndicator);
        binding.loadingIndicator.cancelAnimation();
        // isActive is one of the conditions PlaybackPollingCoroutine checks before it hides the
        // controls.
        verticalVideoJwpOverlay.isActive = true;
        JWPlayer player = this.player;
        verticalVideoJwpOverlay.updateCaptionsButton(player);
        // Setting mute to the value isMuted returned keeps the player and the volume icon in
        // agreement; the cast requires the player to be a StandInPlayer.
        if (verticalVideoJwpOverlay.isMuted(player)) {
            ((StandInPlayer) player).setMute(true);
            binding.volumeControl.setImageResource(R.drawable.ic_jwp_audio_mute);
        } else {
            ((StandInPlayer) player).setMute(false);
            binding.volumeControl.setImageResource(R.drawable.ic_jwp_audio_full);
        }
        // isNewSession is cleared after the metadata is sent, so later play events in the same
        // session only call notifyPlay.
        if (verticalVideoJwpOverlay.isNewSession) {
            streamingAnalytics.setMetadata(verticalVideoJwpOverlay.contentMetadata);
            verticalVideoJwpOverlay.isNewSession = false;
            net.sydalor.android.logging.LogTree.a.I("FullScreenVerticalVideoJwp");
            LogTree.e();
        }
        streamingAnalytics.notifyPlay();
        net.sydalor.android.logging.LogTree.a.I("FullScreenVerticalVideoJwp");
        LogTree.e();
    }
}
