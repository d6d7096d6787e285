/*
 * Finishes player setup once the player view reports the player ready. It matches the player's
 * fullscreen state to the fragment, applies the prepared config, and decides playback and mute
 * from the fragment's flags. It then attaches the fragment's controls view and puts a
 * PlayIconClickListener on the bound image view.
 */
package net.sydalor.android.videoplayer;

import androidx.appcompat.widget.AppCompatImageView;

import com.torvalix.app.core.common.model.video.JwVideoModel;
import com.torvalix.app.ui.video.player.PlayerDetailsFragment;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import net.sydalor.android.jwpcontrols.JwpControlsView;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.JWPlayerView.PlayerInitializationListener;
import com.jwplayer.pub.view.StandInPlayer;
import net.sydalor.android.views.ViewFinder;

public final class PlayerConfigurator implements PlayerInitializationListener {
    public final PlayerConfig config;
    public final PlayerDetailsFragment fragment;
    public final JwVideoModel videoModel;

    public PlayerConfigurator(PlayerConfig playerConfig, PlayerDetailsFragment playerDetailsFragment, JwVideoModel jwVideoModel) {
        this.config = playerConfig;
        this.fragment = playerDetailsFragment;
        this.videoModel = jwVideoModel;
    }

    @Override
    public final void onPlayerReady(JWPlayer player) {
        // A failure while setting fullscreen is logged under the fragment's tag and ignored, so
        // the config is still applied.
        try {
            boolean playerOption = this.fragment.isFullscreen();
            ((StandInPlayer) player).setFullscreen(playerOption, true);
        } catch (Exception e) {
            LogTree.tree.tag("PlayerDetailsFragment");
            LogTree.logError();
        }
        // Every step below requires the player to be a StandInPlayer; unlike the cast above, a
        // failed cast here is not caught.
        StandInPlayer playerEventBridge = (StandInPlayer) player;
        playerEventBridge.setup(this.config);
        PlayerDetailsFragment playerDetailsFragment = this.fragment;
        // First ready: the flag is set so later calls take the else branch, the bound image view
        // is hidden, and playback starts muted.
        if (!playerDetailsFragment.isVideoVisible) {
            playerDetailsFragment.isVideoVisible = true;
            com.lansano.otpublishers.headless.databinding.f binding = playerDetailsFragment.binding;
            Intrinsics.checkNotNull(binding);
            ViewFinder.hide((AppCompatImageView) binding.h);
            playerEventBridge.setMute(true);
            playerEventBridge.play();
        } else {
            // Later calls resume playback only when hasBeenInjected is set, otherwise showing the
            // image view instead; mute then mirrors isPaused, so a paused fragment stays muted.
            if (playerDetailsFragment.hasBeenInjected) {
                playerEventBridge.play();
            } else {
                com.lansano.otpublishers.headless.databinding.f binding2 = playerDetailsFragment.binding;
                Intrinsics.checkNotNull(binding2);
                ViewFinder.show((AppCompatImageView) binding2.h);
            }
            playerEventBridge.setMute(playerDetailsFragment.isPaused);
        }
        JwpControlsView jwpControlsView = playerDetailsFragment.getStopPlaybackDoItems();
        if (jwpControlsView != null) {
            androidx.fragment.app.FragmentActivity activity = playerDetailsFragment.requireActivity();
            int i = JwpControlsView.DEFAULT_STATE;
            // Controls are attached only when the fragment supplies a controls view; without one
            // this step is skipped.
            jwpControlsView.attachPlayer(playerEventBridge, playerDetailsFragment, activity, this.videoModel, null, null, null);
        }
        com.lansano.otpublishers.headless.databinding.f binding3 = playerDetailsFragment.binding;
        Intrinsics.checkNotNull(binding3);
        ((AppCompatImageView) binding3.h).setOnClickListener(new PlayIconClickListener(playerEventBridge, playerDetailsFragment));
    }
}
