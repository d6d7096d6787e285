/*
 * Listens to a YouTube player and keeps its last reported video id, playing flag, playback second
 * and HTML5 player error. PlayerActionRunnable reads these values to restart playback after a
 * network returns.
 */
package net.sydalor.android.playerutils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

import kotlin.jvm.internal.Intrinsics;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public final class PlaybackStateTracker extends AbstractYouTubePlayerListener {
    public String videoId;
    public boolean isPlaying;
    public float currentSecond;
    public PlayerConstants.PlayerError error;
    /**
     * Read by PlayerActionRunnable to choose loadVideo over cueVideo when restarting a playing
     * video.
     */
    public boolean useLoadVideo;

    @Override
    public final void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        this.currentSecond = second;
    }

    @Override
    public final void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(error, "error");
        // Only HTML5 player errors are remembered so playback can be restarted later
        if (error == PlayerConstants.PlayerError.HTML_5_PLAYER) {
            // Other error kinds leave an earlier HTML5 error in place; PlayerActionRunnable clears
            // the field after handling it.
            this.error = error;
        }

    }

    @Override
    public final void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only ENDED, PLAYING and PAUSED change isPlaying; buffering, cued and other states keep
        // the previous value, so a buffering video still counts as playing.
        switch (state) {
            case ENDED:
                this.isPlaying = false;
                break;
            case PLAYING:
                this.isPlaying = true;
                break;
            case PAUSED:
                this.isPlaying = false;
        }

    }

    @Override
    public final void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // PlayerActionRunnable skips trackers whose video id is still null.
        this.videoId = videoId;
    }
}
