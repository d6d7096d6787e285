/*
 * On an ad pause event, syncs the mute state, makes the player's controls visible again, and
 * reports play to the chosen view's comScore analytics. Kind 0 decides the mute state from the
 * inline controls' isPlaying result, and any other kind asks the overlay's isMuted for the player.
 * In both cases setMute and the volume icon receive the same value, so the icon matches the
 * player. Each branch then shows its own views and calls notifyPlay on that view's analytics.
 */
package net.sydalor.android.jwpcontrols;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

import mnn.Android.R;

import net.sydalor.android.databinding.ControlsBinding;
import net.sydalor.android.viewbinding.OverlayBinding;
import net.sydalor.android.views.ViewFinder;

/**
 * kind 0 drives the inline JwpControlsView, any other value the full-screen vertical overlay.
 */
public final class OverlayPlayListener implements net.sydalor.android.callbacks6.SkipListener {
    public final int kind;
    public final ConstraintLayout layout;
    public final com.jwplayer.pub.api.JWPlayer player;

    public OverlayPlayListener(ConstraintLayout layout, com.jwplayer.pub.api.JWPlayer player, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.player = player;
    }

    @Override
    public final void onSkip(net.sydalor.android.events.AdPauseEvent event) {
        switch (this.kind) {
            case 0:
                JwpControlsView controls = (JwpControlsView)this.layout;
                ControlsBinding binding = controls.binding;
                // A true isPlaying mutes and shows the mute icon, and false unmutes, which is the
                // same rule as kind 0 of OverlayClickListener.
                if (controls.isPlaying()) {
                    ((com.jwplayer.pub.view.StandInPlayer)this.player).setMute(true);
                    binding.audioBtn.setImageResource(R.drawable.ic_jwp_audio_mute);
                } else {
                    ((com.jwplayer.pub.view.StandInPlayer)this.player).setMute(false);
                    binding.audioBtn.setImageResource(R.drawable.ic_jwp_audio_full);
                }

                // The audio button is shown first and the main container after it, so both are
                // visible before the analytics hears of play.
                ViewFinder.show(binding.audioBtn);
                FrameLayout mainContainer = binding.mainContainer;
                ViewFinder.show(mainContainer);
                controls.comscoreAnalytics.notifyPlay();
                net.sydalor.android.logging.LogTree.e();
                break;
            default:
                FullScreenVerticalVideoJwpOverlay overlay = (FullScreenVerticalVideoJwpOverlay)this.layout;
                OverlayBinding overlayBinding = overlay.binding;
                // The player is set to whatever isMuted reports: true keeps it muted and false
                // unmutes it.
                if (overlay.isMuted(this.player)) {
                    ((com.jwplayer.pub.view.StandInPlayer)this.player).setMute(true);
                    overlayBinding.volumeControl.setImageResource(R.drawable.ic_jwp_audio_mute);
                } else {
                    ((com.jwplayer.pub.view.StandInPlayer)this.player).setMute(false);
                    overlayBinding.volumeControl.setImageResource(R.drawable.ic_jwp_audio_full);
                }

                ViewFinder.show(overlayBinding.timelineSeekBar);
                // invalidate asks the seek bar to redraw once it is shown again.
                overlayBinding.timelineSeekBar.invalidate();
                FrameLayout overlayContainer = overlayBinding.root;
                // Showing the binding's root container makes the whole overlay visible before
                // notifyPlay runs.
                ViewFinder.show(overlayContainer);
                overlay.analytics.notifyPlay();
                net.sydalor.android.logging.LogTree.a.I("FullScreenVerticalVideoJwp");
                net.sydalor.android.logging.LogTree.e();
        }

    }
}
