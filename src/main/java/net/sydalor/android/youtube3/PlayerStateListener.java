/*
 * Listens to the player of one YouTubePlayerView for one video id and updates a shared
 * YouTubePlayerHolder. Both callbacks act only while the holder's b view is this listener's view.
 * c stores the player in h and runs onReady. d rewrites the YouTubeState kept in i on pause, runs
 * the holder's e callback on end, and on play checks the holder's f map for this video id.
 */
package net.sydalor.android.youtube3;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.callbacks2.DispatchingLambda;
import net.sydalor.android.ml0.f;
import net.sydalor.android.youtube2.YouTubePoolItem;
import net.sydalor.android.playerstate.YouTubeState;

public final class PlayerStateListener extends com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener {
    public final DispatchingLambda $onReady;
    public final YouTubePlayerHolder $owner;
    public final YouTubePlayerView $playerView;
    public final String $videoId;

    public PlayerStateListener(YouTubePlayerHolder vendorUIProperty, YouTubePlayerView youTubePlayerView, DispatchingLambda dispatchingLambda, String videoId) {
        this.$owner = vendorUIProperty;
        this.$playerView = youTubePlayerView;
        this.$onReady = dispatchingLambda;
        this.$videoId = videoId;
    }

    @Override
    public void c(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // Calls for any other view leave h untouched and do not fire onReady.
        if (((YouTubePlayerView) this.$owner.b) == this.$playerView) {
            net.sydalor.android.logging.LogTree.a.I("Teobaldo");
            youTubePlayer.toString();
            net.sydalor.android.logging.LogTree.e();
            // The player is stored before onReady runs, so the callback can read it from h.
            this.$owner.h = youTubePlayer;
            this.$onReady.invoke();
        }
    }

    @Override
    public void d(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, PlayerConstants.PlayerState playerState) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(playerState, "state");
        YouTubePlayerHolder vendorUIProperty = this.$owner;
        LinkedHashMap asMap = (LinkedHashMap) vendorUIProperty.f;
        if (((YouTubePlayerView) vendorUIProperty.b) == this.$playerView) {
            net.sydalor.android.logging.LogTree logger2 = net.sydalor.android.logging.LogTree.a;
            logger2.I("Teobaldo");
            playerState.toString();
            youTubePlayer.toString();
            net.sydalor.android.logging.LogTree.e();
            switch (playerState) {
                case PAUSED:
                    // On pause, a copied state with false as its first value replaces i.
                    this.$owner.i = YouTubeState.copy$default((YouTubeState) this.$owner.i, false, null, null, 6);
                    return;
                // On end, the holder's e callback runs and the state stays as it is.
                case ENDED:
                    ((kotlin.jvm.functions.Function0) this.$owner.e).invoke();
                    return;
                case PLAYING:
                    logger2.I("Teobaldo");
                    YouTubePoolItem item = (YouTubePoolItem) asMap.get(this.$videoId);
                    net.sydalor.android.logging.LogTree.e();
                    YouTubePoolItem youTubePoolItem = (YouTubePoolItem) asMap.get(this.$videoId);
                    // Play is left alone only when the video has a pool entry whose
                    // youTubeComponentIsVisible is true, and a missing entry counts as hidden. For
                    // example, PLAYING for an id absent from f leads to the next branch.
                    if (youTubePoolItem == null || !youTubePoolItem.youTubeComponentIsVisible) {
                        // For a hidden or missing item, c() is called through f on the player held
                        // in h when there is one, and the state's first value becomes false, as on
                        // pause.
                        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer2 = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer) this.$owner.h;
                        if (youTubePlayer2 != null) {
                            ((f) youTubePlayer2).c();
                        }
                        this.$owner.i = YouTubeState.copy$default((YouTubeState) this.$owner.i, false, null, null, 6);
                        return;
                    }
                    // For a visible item, the state's first value is set to true instead.
                    this.$owner.i = YouTubeState.copy$default((YouTubeState) this.$owner.i, true, null, null, 6);
                    return;
                // Any other player state leaves the holder unchanged.
                default:
                    return;
            }
        }
    }
}
