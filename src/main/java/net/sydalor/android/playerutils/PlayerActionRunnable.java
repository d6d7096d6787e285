/*
 * Performs a controller action selected by mode; NetworkStateCallback posts it on the main looper.
 * Mode 0 walks the controller's pending actions. Players not yet initialized are initialized.
 * Initialized ones whose PlaybackStateTracker holds an HTML5 player error are restarted at the
 * tracked second.
 */
package net.sydalor.android.playerutils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import net.sydalor.android.playerview.PendingAction;
import net.sydalor.android.playerview.PlayerCommand;
import net.sydalor.android.playerview.YouTubePlayerBridge;

public final class PlayerActionRunnable implements Runnable {
    public final int mode;
    public final PlayerController controller;

    public PlayerActionRunnable(PlayerController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Network available: initialize players that are not ready yet, otherwise
                // restart the video that stopped with an HTML5 player error.
                for (PendingAction action : (ArrayList<PendingAction>) controller.pendingActions) {
                    PlayerCommand command = action.command;
                    // Uninitialized players are only initialized; their tracker is left untouched
                    // on this pass.
                    if (!command.initialized) {
                        command.initializer.invoke();
                        continue;
                    }
                    PlaybackStateTracker tracker = command.playbackTracker;
                    YouTubePlayer youTubePlayer = command.getWebViewYouTubePlayer$youtubeplayer_productionRelease()
                            .getYoutubePlayer$youtubeplayer_productionRelease();
                    tracker.getClass();
                    Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                    String videoId = tracker.videoId;
                    // Without a video id nothing can be reloaded, and the tracker's error stays
                    // set for a later pass.
                    if (videoId == null) {
                        continue;
                    }
                    boolean isPlaying = tracker.isPlaying;
                    // A playing video is reloaded with loadVideo or cued with cueVideo, depending
                    // on useLoadVideo, and a stopped one is always cued. Example: paused at 42.5 s
                    // with an HTML5 error gives cueVideo(id, 42.5).
                    if (isPlaying && tracker.error == PlayerConstants.PlayerError.HTML_5_PLAYER) {
                        boolean useLoadVideo = tracker.useLoadVideo;
                        float currentSecond = tracker.currentSecond;
                        if (useLoadVideo) {
                            YouTubePlayerBridge bridge = (YouTubePlayerBridge) youTubePlayer;
                            bridge.executeFunction(bridge.target, "loadVideo", videoId, currentSecond);
                        } else {
                            ((YouTubePlayerBridge) youTubePlayer).cueVideo(videoId, currentSecond);
                        }
                    } else if (!isPlaying && tracker.error == PlayerConstants.PlayerError.HTML_5_PLAYER) {
                        float currentSecond = tracker.currentSecond;
                        ((YouTubePlayerBridge) youTubePlayer).cueVideo(videoId, currentSecond);
                    }
                    // Cleared whether or not a restart happened, so one recorded error leads to at
                    // most one restart attempt.
                    tracker.error = null;
                }
                return;
            default:
                for (PendingAction action : (ArrayList<PendingAction>) controller.pendingActions) {
                    action.getClass();
                }
                return;
        }
    }
}
