/*
 * Resets the player and its controls when playback ends, so the next play starts from the
 * beginning.
 */
package net.sydalor.android.article4;

import android.media.MediaPlayer;

import mnn.Android.R;

import net.sydalor.android.viewbinding.ArticleAudioBinding;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
  public final MediaPlayer player;
  public final ArticleAudioBinding binding;
  public final ArticleAudioItem viewModel;

  @Override
  public final void onCompletion(MediaPlayer object) {
    // Rewinding the player and zeroing the seek bar keeps both positions at 0. The play icon is
    // then restored before updateProgress refreshes the item from the binding.
    this.player.seekTo(0);
    ArticleAudioBinding binding = this.binding;
    binding.seekBar.setProgress(0);
    binding.playPauseButton.setImageResource(R.drawable.videoplaybutton);
    this.viewModel.updateProgress(binding);
  }

  public AudioCompletionListener(MediaPlayer mediaPlayer, ArticleAudioItem articleAudioItem, ArticleAudioBinding audioBinding) {
    this.player = mediaPlayer;
    this.binding = audioBinding;
    this.viewModel = articleAudioItem;
  }
}
