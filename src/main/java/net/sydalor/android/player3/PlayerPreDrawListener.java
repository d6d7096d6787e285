/*
 * One-shot pre-draw hook that hands the player view's measured size to
 * PlayerPool.configurePlaylist, together with the title, playlist and fallback view it was built
 * with.
 */
package net.sydalor.android.player3;

import android.view.View;
import android.view.ViewTreeObserver;

import com.jwplayer.pub.view.JWPlayerView;

import java.util.List;

public final class PlayerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final JWPlayerView playerView;
    public final PlayerPool owner;
    public final String title;
    public final List playlist;
    public final JWPlayerView fallbackView;

    public PlayerPreDrawListener(JWPlayerView playerView, PlayerPool owner, String title, List playlist, JWPlayerView fallbackView) {
        this.playerView = playerView;
        this.owner = owner;
        this.title = title;
        this.playlist = playlist;
        this.fallbackView = fallbackView;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.playerView;
        // Removing itself first makes the call run once; pre-draw fires before every frame and
        // would otherwise configure the playlist again each time.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Height is passed before width; by pre-draw the view has gone through measure, so the
        // measured values are set.
        this.owner.configurePlaylist(this.title, this.playlist, this.fallbackView, view.getMeasuredHeight(), view.getMeasuredWidth());
        // Returning true lets the current frame go ahead and draw.
        return true;
    }
}
