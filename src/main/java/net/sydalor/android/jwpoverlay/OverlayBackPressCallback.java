package net.sydalor.android.jwpoverlay;

import androidx.activity.OnBackPressedCallback;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.StandInPlayer;

/**
 * The full-screen vertical video's back press while its player is fullscreen (kind 2 of the merged
 * back callback FullScreenBackListener builds): back leaves fullscreen instead of the screen.
 */
public final class OverlayBackPressCallback extends OnBackPressedCallback {
    public final JWPlayer player;

    public OverlayBackPressCallback(JWPlayer player) {
        super(true);
        this.player = player;
    }

    @Override
    public final void handleOnBackPressed() {
        ((StandInPlayer) this.player).setFullscreen(false, true);
    }
}
