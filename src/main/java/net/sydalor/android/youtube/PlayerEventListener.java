package net.sydalor.android.youtube;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlayerState;

import net.sydalor.android.ar0.u;

/**
 * Base listener with no-op callbacks; subclasses override only the events they need, and each
 * callback checks its non-null arguments.
 */
public abstract class PlayerEventListener {
    public void onCurrentSecond(net.sydalor.android.il0.a youTubePlayer, float second) {
        u.g(youTubePlayer, "youTubePlayer");
    }

    public void onError(net.sydalor.android.il0.a youTubePlayer, PlayerConstants$PlayerError error) {
        u.g(youTubePlayer, "youTubePlayer");
        u.g(error, "error");
    }

    public void onReady(net.sydalor.android.il0.a youTubePlayer) {
        u.g(youTubePlayer, "youTubePlayer");
    }

    public void onStateChange(net.sydalor.android.il0.a youTubePlayer, PlayerConstants$PlayerState state) {
        u.g(youTubePlayer, "youTubePlayer");
        u.g(state, "state");
    }

    /**
     * Only the player is checked; videoId is passed through unchecked.
     */
    public void onVideoId(net.sydalor.android.il0.a youTubePlayer, String videoId) {
        u.g(youTubePlayer, "youTubePlayer");
    }
}
