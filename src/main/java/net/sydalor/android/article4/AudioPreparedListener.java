/*
 * Unlocks the audio controls once the player has finished preparing. The play/pause button is
 * enabled and made fully opaque, and the seek bar becomes focusable and clickable. The duration is
 * stored on the ArticleAudioItem before updateProgress runs.
 */
package net.sydalor.android.article4;

import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.viewbinding.ArticleAudioBinding;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
  public final ArticleAudioBinding binding;
  public final ArticleAudioItem viewModel;
  public final MediaPlayer player;

  public AudioPreparedListener(MediaPlayer mediaPlayer, ArticleAudioItem articleAudioItem, ArticleAudioBinding audioBinding) {
    this.binding = audioBinding;
    this.viewModel = articleAudioItem;
    this.player = mediaPlayer;
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    ArticleAudioBinding audioBinding = this.binding;
    android.widget.ImageView imageButton = audioBinding.playPauseButton;
    Intrinsics.checkNotNullExpressionValue(imageButton, "audioPlayPauseIb");
    imageButton.setEnabled(true);
    imageButton.setAlpha(1.0f);
    ArticleAudioItem item = this.viewModel;
    // getDuration is read here because the length in milliseconds is only available once
    // preparation is complete.
    item.durationMs = this.player.getDuration();
    SeekBar seekBar = audioBinding.seekBar;
    seekBar.setFocusable(true);
    seekBar.setClickable(true);
    item.updateProgress(audioBinding);
  }
}
