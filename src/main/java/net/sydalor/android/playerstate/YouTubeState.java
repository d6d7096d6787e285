/*
 * Immutable value describing YouTube playback: a playing flag, the player view and the player,
 * where the view and the player may be null. copy$default makes a new state that keeps selected
 * fields from an existing one, chosen by a bit mask. equals and hashCode cover all three fields,
 * comparing the view and the player with equals and treating two nulls as equal.
 */
package net.sydalor.android.playerstate;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public final class YouTubeState {
    public final boolean isPlaying;
    public final View youTubeView;
    public final YouTubePlayer youTubePlayer;

    public YouTubeState(boolean isPlaying, View youTubeView, YouTubePlayer youTubePlayer) {
        this.isPlaying = isPlaying;
        this.youTubeView = youTubeView;
        this.youTubePlayer = youTubePlayer;
    }

    /**
     * Bits 1, 2 and 4 of i keep isPlaying, the view and the player, in that order, from the
     * existing state instead of the arguments. For example, i = 6 keeps the view and the player
     * but takes the passed z. getClass() throws NullPointerException if youTubeState is null.
     */
    public static YouTubeState copy$default(YouTubeState youTubeState, boolean z, View view, YouTubePlayer youTubePlayer, int i) {
        if ((i & 1) != 0) {
            z = youTubeState.isPlaying;
        }
        if ((i & 2) != 0) {
            view = youTubeState.youTubeView;
        }
        if ((i & 4) != 0) {
            youTubePlayer = youTubeState.youTubePlayer;
        }
        youTubeState.getClass();
        return new YouTubeState(z, view, youTubePlayer);
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YouTubeState)) {
            return false;
        }
        YouTubeState youTubeState = (YouTubeState) obj;
        // The primitive flag is compared first, since it needs no null handling.
        if (this.isPlaying != youTubeState.isPlaying) {
            return false;
        }
        if (!Intrinsics.areEqual(this.youTubeView, youTubeState.youTubeView)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.youTubePlayer, youTubeState.youTubePlayer)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (flagHash*31 + viewHash)*31 + playerHash, with 0 standing in for a null view or
        // player. With isPlaying false (Boolean hash 1237) and both null, that is 1237*31*31 =
        // 1188757.
        return (this.youTubePlayer == null ? 0 : this.youTubePlayer.hashCode()) + (((this.youTubeView == null ? 0 : this.youTubeView.hashCode()) + (Boolean.hashCode(this.isPlaying) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "YouTubeState(isPlaying=" + this.isPlaying + ", youTubeView=" + this.youTubeView + ", youTubePlayer=" + this.youTubePlayer + ")";
    }
}
