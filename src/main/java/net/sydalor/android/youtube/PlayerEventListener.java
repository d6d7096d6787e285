package net.sydalor.android.youtube;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlayerState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base listener with no-op callbacks; subclasses override only the events they need, and each
 * callback checks its non-null arguments.
 */
public abstract class PlayerEventListener {
    public void onCurrentSecond(net.sydalor.android.il0.a youTubePlayer, float second) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    public void onError(net.sydalor.android.il0.a youTubePlayer, PlayerConstants$PlayerError error) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(error, "error");
    }

    public void onReady(net.sydalor.android.il0.a youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    public void onStateChange(net.sydalor.android.il0.a youTubePlayer, PlayerConstants$PlayerState state) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(state, "state");
    }

    /**
     * Only the player is checked; videoId is passed through unchecked.
     */
    public void onVideoId(net.sydalor.android.il0.a youTubePlayer, String videoId) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }
}
