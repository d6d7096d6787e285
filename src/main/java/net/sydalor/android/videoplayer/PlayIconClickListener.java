package net.sydalor.android.videoplayer;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.torvalix.app.ui.video.player.PlayerDetailsFragment;

/**
 * The player screen's play icon (binding.h) tap, as PlayerConfigurator wires it (the default case
 * of the merged syncnotif.SyncNotifActionClickListener, moved out): plays, reapplies the mute flag
 * and hides the icon.
 */
public final class PlayIconClickListener implements View.OnClickListener {
    public final Object receiver;
    public final Object argument;

    public PlayIconClickListener(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        Object receiver = this.receiver;
        Object argument = this.argument;
                // The receiver is the ready player and the argument the PlayerDetailsFragment.
                com.jwplayer.pub.api.JWPlayer detailsController = (com.jwplayer.pub.api.JWPlayer) receiver;
                PlayerDetailsFragment playerDetailsFragment = (PlayerDetailsFragment) argument;
                com.jwplayer.pub.view.StandInPlayer detailsPlayer = (com.jwplayer.pub.view.StandInPlayer) detailsController;
                detailsPlayer.play();
                // Applies the fragment's mute flag after play(), so the player ends up matching the
                // fragment's paused state.
                detailsPlayer.setMute(playerDetailsFragment.isPaused);
                com.lansano.otpublishers.headless.databinding.f detailsBinding = playerDetailsFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(detailsBinding);
                net.sydalor.android.views.ViewFinder.hide((AppCompatImageView) detailsBinding.h);
                return;
    }
}
