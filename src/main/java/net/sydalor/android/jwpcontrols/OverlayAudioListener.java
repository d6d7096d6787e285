/*
 * Reacts to mute events for one of two views, and the constructor used, not an argument, fixes the
 * kind. For both kinds, an unmuted event while the player reports PLAYING calls
 * AutoStartHelper.start with the view's context. Only kind 1 also updates an icon: it sets the
 * overlay's volumeControl drawable from the event's mute flag. A null event changes nothing in
 * either branch.
 */
package net.sydalor.android.jwpcontrols;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;
import com.jwplayer.pub.api.PlayerState;

import mnn.Android.R;

import net.sydalor.android.autostart.AutoStartHelper;
import net.sydalor.android.events.MuteEvent;
import net.sydalor.android.callbacks6.ConnectListener;

/**
 * kind 0 drives the inline JwpControlsView, kind 1 the full-screen vertical overlay.
 */
public final class OverlayAudioListener implements ConnectListener {
    public final int kind;
    public final com.jwplayer.pub.api.JWPlayer player;
    public final ConstraintLayout layout;

    /**
     * Passing the player first selects kind 0, and passing the overlay first selects the other
     * constructor and kind 1.
     */
    public OverlayAudioListener(com.jwplayer.pub.api.JWPlayer player, JwpControlsView controls) {
        this.kind = 0;
        this.player = player;
        this.layout = controls;
    }

    public OverlayAudioListener(FullScreenVerticalVideoJwpOverlay overlay, com.jwplayer.pub.api.JWPlayer player) {
        this.kind = 1;
        this.layout = overlay;
        this.player = player;
    }

    @Override
    public final void onConnect(MuteEvent event) {
        switch (this.kind) {
            case 0:
                View view = (JwpControlsView)this.layout;
                net.sydalor.android.logging.LogTree.e();
                // The three conditions are checked left to right and stop early, so a null event
                // never reaches event.mute and a muted event never reads the player state.
                if (event != null && !event.mute && ((com.jwplayer.pub.view.StandInPlayer)this.player).playerState.state == PlayerState.PLAYING) {
                    Context context = view.getContext();
                    // This branch checks the context for null before starting, and the kind 1
                    // branch does not.
                    if (context != null) {
                        AutoStartHelper.start(context);
                    }
                }
                break;
            default:
                FullScreenVerticalVideoJwpOverlay overlay = (FullScreenVerticalVideoJwpOverlay)this.layout;
                net.sydalor.android.logging.LogTree.a.I("FullScreenVerticalVideoJwp");
                net.sydalor.android.logging.LogTree.e();
                if (event != null) {
                    boolean isMuted = event.mute;
                    // The icon follows every non-null event, muted or not, before the playback
                    // check runs.
                    overlay.binding.volumeControl.setImageResource(isMuted ? R.drawable.ic_jwp_audio_mute : R.drawable.ic_jwp_audio_full);
                    if (!isMuted && ((com.jwplayer.pub.view.StandInPlayer)this.player).playerState.state == PlayerState.PLAYING) {
                        Context overlayContext = overlay.getContext();
                        AutoStartHelper.start(overlayContext);
                    }
                }
        }

    }
}
