/*
 * Mirrors the player's buffering progress onto the audio seek bar.
 */
package net.sydalor.android.article4;

import android.media.MediaPlayer;

import net.sydalor.android.viewbinding.ArticleAudioBinding;

public final class AudioBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final ArticleAudioBinding binding;

    public AudioBufferingListener(ArticleAudioBinding audioBinding) {
        this.binding = audioBinding;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int n) {
        // n is the buffered percentage that MediaPlayer reports. It is stored as secondary
        // progress, so 40 becomes secondary progress 40.
        this.binding.seekBar.setSecondaryProgress(n);
    }
}
