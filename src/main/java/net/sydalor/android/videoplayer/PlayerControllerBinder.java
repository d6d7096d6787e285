package net.sydalor.android.videoplayer;

import com.torvalix.app.ui.video.player.PlayerDetailsFragment;

import net.sydalor.android.jwpcontrols.JwpControlsView;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.news.SwitchFunction;
import androidx.media3.common.Player;
import net.sydalor.android.playerapi.PlayerReadyListener;

/**
 * When the player is ready, hooks the fragment's mediaRouteButton controls up to it.
 */
public final class PlayerControllerBinder implements PlayerReadyListener {
    public final PlayerDetailsFragment fragment;

    public PlayerControllerBinder(PlayerDetailsFragment playerDetailsFragment) {
        this.fragment = playerDetailsFragment;
    }

    @Override
    public final void onPlayerReady(Player player) {
        PlayerDetailsFragment playerDetailsFragment = this.fragment;
        JwpControlsView jwpControlsView = playerDetailsFragment.mediaRouteButton;
        // Skips silently when the controls view is absent; when it is present, the player must be
        // non-null or checkNotNull throws.
        if (jwpControlsView != null) {
            Intrinsics.checkNotNull(player);
            jwpControlsView.registerListeners(player, playerDetailsFragment.U(), playerDetailsFragment, new SwitchFunction(8));
        }
    }
}
