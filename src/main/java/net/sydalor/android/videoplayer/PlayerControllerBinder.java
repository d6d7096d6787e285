/*
 * Player-ready listener that registers the fragment's controls view, when present, on the player,
 * passing a callback that ignores its argument and returns Unit.
 */
package net.sydalor.android.videoplayer;

import com.torvalix.app.ui.video.player.PlayerDetailsFragment;

import net.sydalor.android.jwpcontrols.JwpControlsView;
import kotlin.jvm.internal.Intrinsics;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.JWPlayerView.PlayerInitializationListener;

public final class PlayerControllerBinder implements PlayerInitializationListener {
    public final PlayerDetailsFragment fragment;

    public PlayerControllerBinder(PlayerDetailsFragment playerDetailsFragment) {
        this.fragment = playerDetailsFragment;
    }

    @Override
    public final void onPlayerReady(JWPlayer player) {
        PlayerDetailsFragment playerDetailsFragment = this.fragment;
        JwpControlsView jwpControlsView = playerDetailsFragment.getStopPlaybackDoItems();
        if (jwpControlsView != null) {
            // Intrinsics.checkNotNull throws if the player is null, so a null player only fails
            // when a controls view exists.
            Intrinsics.checkNotNull(player);
            jwpControlsView.registerListeners(player, playerDetailsFragment.requireActivity(), playerDetailsFragment, (kotlin.jvm.functions.Function1<Object, kotlin.Unit>) ignored -> kotlin.Unit.INSTANCE);
        }
    }
}
