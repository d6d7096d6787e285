package net.sydalor.android.jwpcontrols;

import android.widget.FrameLayout;

import mnn.Android.R;

import net.sydalor.android.databinding.ControlsBinding;
import net.sydalor.android.views.ViewFinder;

/**
 * The inline controls' ad-play listener (kind 0 of the merged OverlayPlayListener, whose other
 * kind serves the full-screen vertical overlay).
 */
public final class ControlsAdPlayListener implements net.sydalor.android.callbacks6.SkipListener {
    public final JwpControlsView controls;
    public final com.jwplayer.pub.api.JWPlayer player;

    public ControlsAdPlayListener(JwpControlsView controls, com.jwplayer.pub.api.JWPlayer player) {
        this.controls = controls;
        this.player = player;
    }

    @Override
    public final void onSkip(net.sydalor.android.events.AdPauseEvent event) {
        ControlsBinding binding = this.controls.binding;
        // The inline view mutes when isPlaying() is true and shows the mute icon, so button and
        // player stay in step with that check.
        if (this.controls.isPlaying()) {
            ((com.jwplayer.pub.view.StandInPlayer) this.player).setMute(true);
            binding.audioBtn.setImageResource(R.drawable.ic_jwp_audio_mute);
        } else {
            ((com.jwplayer.pub.view.StandInPlayer) this.player).setMute(false);
            binding.audioBtn.setImageResource(R.drawable.ic_jwp_audio_full);
        }

        ViewFinder.show(binding.audioBtn);
        FrameLayout mainContainer = binding.mainContainer;
        ViewFinder.show(mainContainer);
        this.controls.comscoreAnalytics.notifyPlay();
        net.sydalor.android.logging.LogTree.e();
    }
}
