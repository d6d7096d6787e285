package net.sydalor.android.listitems;

import android.content.Context;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.view.JWPlayerView;

import net.sydalor.android.callbacks6.ConnectListener;
import net.sydalor.android.events.PlayerMuteEvent;
import kotlin.jvm.internal.Intrinsics;
import com.jwplayer.pub.view.StandInPlayer;
import com.jwplayer.pub.api.JWPlayer;
import net.sydalor.android.settings.AutoStartHelper;

/**
 * Reacts to mute changes; it acts only on an unmute while the player is playing.
 */
public final class JwPlayerStateListener implements ConnectListener {
    public final JWPlayer playerHost;
    public final JWPlayerView playerView;

    public JwPlayerStateListener(JWPlayer playerHost, JWPlayerView playerView) {
        this.playerHost = playerHost;
        this.playerView = playerView;
    }

    @Override
    public final void onConnect(PlayerMuteEvent t) {
        // A null event, a muted event or any state other than PLAYING does nothing. The host must
        // be a StandInPlayer or the cast throws.
        if (t != null && !t.muted && ((StandInPlayer) this.playerHost).playerState.state == PlayerState.PLAYING) {
            Context context = this.playerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            AutoStartHelper.openAutoStartSettings(context);
        }
    }
}
