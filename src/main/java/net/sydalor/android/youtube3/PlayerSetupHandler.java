/*
 * Handles fullscreen callbacks for one YouTubePlayerView on behalf of a YouTubePlayerHolder.
 * Entering fullscreen is acted on only when this view is the holder's b view. In that case the
 * view, parent and exit block are saved on the holder, and a copy of the holder's YouTubeState
 * with the parent and player is pushed into the screen holder's state. For any other view the
 * block runs at once. Exiting calls the holder's b() only when this view is the one saved in j.
 */
package net.sydalor.android.youtube3;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.sydalor.android.video.VideoScreenHolder;
import net.sydalor.android.playerstate.YouTubeState;

public final class PlayerSetupHandler implements FullscreenListener {
    public final YouTubePlayerHolder owner;
    public final YouTubePlayerView playerView;

    public PlayerSetupHandler(YouTubePlayerHolder vendorUIProperty, YouTubePlayerView playerView) {
        this.owner = vendorUIProperty;
        this.playerView = playerView;
    }

    @Override
    public void onExitFullscreen() {
        if (((YouTubePlayerView) this.owner.j) == this.playerView) {
            this.owner.b();
        }
    }

    @Override
    public void onEnterFullscreen(View parent, Function0<Unit> block) {
        if (((YouTubePlayerView) this.owner.b) == this.playerView) {
            YouTubePlayerHolder vendorUIProperty = this.owner;
            // Saving the view in j is what lets onExitFullscreen act later for this view.
            vendorUIProperty.j = this.playerView;
            vendorUIProperty.k = parent;
            vendorUIProperty.l = block;
            VideoScreenHolder videoScreenHolder = (VideoScreenHolder) vendorUIProperty.a_4;
            YouTubeState copy$default = YouTubeState.copy$default((YouTubeState) this.owner.i, false, parent, (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer) this.owner.h, 1);
            videoScreenHolder.state.setValue(copy$default);
            return;
        }
        block.invoke();
    }
}
