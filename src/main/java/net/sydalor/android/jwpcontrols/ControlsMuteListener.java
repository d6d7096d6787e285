/*
 * Reacts to mute changes on the inline controls: when sound is turned back on while the player is
 * playing, AutoStartHelper.start runs with the controls' context; a mute, a null event or any
 * other player state does nothing.
 */
package net.sydalor.android.jwpcontrols;

import android.content.Context;

import com.jwplayer.pub.api.PlayerState;

import net.sydalor.android.autostart.AutoStartHelper;
import net.sydalor.android.callbacks6.ConnectListener;
import net.sydalor.android.events.MuteEvent;

/**
 * The inline controls' mute listener (kind 0 of the merged OverlayAudioListener, whose other kind
 * serves the full-screen vertical overlay).
 */
public final class ControlsMuteListener implements ConnectListener {
    public final com.jwplayer.pub.api.JWPlayer player;
    public final JwpControlsView controls;

    public ControlsMuteListener(com.jwplayer.pub.api.JWPlayer player, JwpControlsView controls) {
        this.player = player;
        this.controls = controls;
    }

    @Override
    public final void onConnect(MuteEvent event) {
        net.sydalor.android.logging.LogTree.e();
        // The player must be a StandInPlayer, since its state is read through that cast.
        if (event != null && !event.mute && ((com.jwplayer.pub.view.StandInPlayer) this.player).playerState.state == PlayerState.PLAYING) {
            Context context = this.controls.getContext();
            // Without a context nothing starts.
            if (context != null) {
                AutoStartHelper.start(context);
            }
        }
    }
}
