package net.sydalor.android.article4;

import android.media.MediaPlayer;
import android.view.View;

import mnn.Android.R;

import net.sydalor.android.viewbinding.ArticleAudioBinding;

/**
 * The article audio row's play/pause button (ArticleAudioItem): a playing clip pauses and the
 * button shows play; otherwise the clip starts and the button shows pause. The progress is
 * refreshed either way.
 */
public final class AudioPlayPauseListener implements View.OnClickListener {
    public final ArticleAudioItem item;
    public final ArticleAudioBinding binding;

    public AudioPlayPauseListener(ArticleAudioItem item, ArticleAudioBinding binding) {
        this.item = item;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        MediaPlayer player = this.item.mediaPlayer;
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            this.binding.playPauseButton.setImageResource(R.drawable.videoplaybutton);
        } else {
            player.start();
            this.binding.playPauseButton.setImageResource(R.drawable.ic_jw_pause);
        }
        this.item.updateProgress(this.binding);
    }
}
