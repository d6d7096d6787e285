/*
 * Holds the views of the article's audio row, which callers look up and pass in; the class has no
 * inflate or bind. Two of its fields are second names for existing views, so code can use either
 * name and reach the same objects.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

/**
 * Binding of the article's audio row (layout article_audio_item): title, subtitle, duration, the
 * play/pause button and the seek bar. The player's listeners name the button playPauseButton and
 * the bar seekBar.
 */
public final class ArticleAudioBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ScaledExcerptTextView articleAudioSubtitleTv;
    public final ScaledHeadlineTextView articleAudioTitleTv;
    public final ScaledExcerptTextView audioDurationTv;
    public final ImageView audioPlayPauseIb;
    public final SeekBar audioSb;
    public final ConstraintLayout articleAudioLayout;
    /**
     * This is the same ImageView as audioPlayPauseIb.
     */
    public final ImageView playPauseButton;
    /**
     * This is the same SeekBar as audioSb.
     */
    public final SeekBar seekBar;

    public ArticleAudioBinding(ConstraintLayout root, ScaledExcerptTextView articleAudioSubtitleTv,
            ScaledHeadlineTextView articleAudioTitleTv, ScaledExcerptTextView audioDurationTv,
            ImageView audioPlayPauseIb, SeekBar audioSb, ConstraintLayout articleAudioLayout) {
        this.root = root;
        this.articleAudioSubtitleTv = articleAudioSubtitleTv;
        this.articleAudioTitleTv = articleAudioTitleTv;
        this.audioDurationTv = audioDurationTv;
        this.audioPlayPauseIb = audioPlayPauseIb;
        this.audioSb = audioSb;
        this.articleAudioLayout = articleAudioLayout;
        // The two aliases are assigned from the same arguments, so a listener set through either
        // name acts on one view.
        this.playPauseButton = audioPlayPauseIb;
        this.seekBar = audioSb;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
