/*
 * Keeps an article audio clip in step with its seek bar. Starting a drag pauses a playing clip and
 * records this in the item's isPaused. A user's move seeks the player to the matching share of the
 * clip's duration. Ending the drag restarts the clip the drag paused, unless the item's isPrepared
 * is set, and then refreshes the progress display through updateProgress.
 */
package net.sydalor.android.article4;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import net.sydalor.android.logging.LogTree;
import net.sydalor.android.viewbinding.ArticleAudioBinding;

/**
 * The article audio row's seek bar (ArticleAudioItem): the audio case of the merged
 * playerbinding/PlayerSeekListener (its mode 2), moved verbatim. A drag pauses a playing clip and
 * resumes it on release; a user's move seeks the player.
 */
public final class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Both fields are held as Object, but the constructor only takes an ArticleAudioItem and an
     * ArticleAudioBinding, so the casts in each callback hold.
     */
    public final Object subject;
    public final Object owner;

    public AudioSeekListener(final ArticleAudioItem subject, final ArticleAudioBinding owner) {
        this.subject = subject;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                final ArticleAudioItem articleAudioItem = (ArticleAudioItem)this.subject;
                // Progress changes made in code pass through without seeking; only the user's
                // moves reach the player.
                if (fromUser) {
                    try {
                        final MediaPlayer mediaPlayer = articleAudioItem.mediaPlayer;
                        if (mediaPlayer != null) {
                            // Progress is read on a 0 to 99 scale. For a 60000 ms clip, progress
                            // 50 seeks to 50 / 99 * 60000 = 30303 ms, and 99 seeks to the end.
                            mediaPlayer.seekTo((int)((double)progress / 99 * articleAudioItem.durationMs));
                        }
                        articleAudioItem.updateProgress((ArticleAudioBinding)this.owner);
                    }
                    catch (final Exception ex) {
                        LogTree.instance.tag("ArticleAudioItem");
                        ex.getMessage();
                        LogTree.report();
                    }
                }
                return;
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
                final ArticleAudioItem articleAudioItem = (ArticleAudioItem)this.subject;
                final MediaPlayer mediaPlayer = articleAudioItem.mediaPlayer;
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    // The flag tells onStopTrackingTouch to restart playback. A clip that was not
                    // playing leaves it false, so it stays stopped after the drag.
                    articleAudioItem.isPaused = true;
                    final MediaPlayer mediaPlayer2 = articleAudioItem.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.pause();
                    }
                }
                else {
                    articleAudioItem.isPaused = false;
                }
                return;
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
                final ArticleAudioItem articleAudioItem = (ArticleAudioItem)this.subject;
                if (articleAudioItem.isPaused && !articleAudioItem.isPrepared) {
                    final MediaPlayer mediaPlayer = articleAudioItem.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }
                // The display is refreshed whether or not playback restarted.
                articleAudioItem.updateProgress((ArticleAudioBinding)this.owner);
                return;
    }
}
