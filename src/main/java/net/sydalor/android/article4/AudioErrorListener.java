/*
 * Handles player errors by logging under the ArticleAudioItem tag and resetting the stored player.
 */
package net.sydalor.android.article4;

import android.media.MediaPlayer;

import net.sydalor.android.logging.LogTree;

public final class AudioErrorListener implements MediaPlayer.OnErrorListener {
    public final MediaPlayer player;

    public AudioErrorListener(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int n, int n2) {
        net.sydalor.android.logging.LogTree.a.I("ArticleAudioItem");
        LogTree.logError();
        this.player.reset();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
