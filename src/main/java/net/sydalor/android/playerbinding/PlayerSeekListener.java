/*
 * In mode 0, subject holds the UI state captured when a drag starts, so onStopTrackingTouch
 * resumes only if playback had been PLAYING. Each callback switches on mode. Progress changes seek
 * only when fromUser is true. Start and stop bracket a drag: mode 0 pauses and may later resume,
 * mode 1 tells the player it is seeking and restarts the overlay's hide timer, and other modes
 * pause a playing MediaPlayer and restart it.
 */
package net.sydalor.android.playerbinding;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.ui.views.ControlbarView;

import mnn.Android.R;

import net.sydalor.android.adtags.AdTagProvider;
import net.sydalor.android.article4.ArticleAudioItem;
import net.sydalor.android.logging.LogTree;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.jwplayer.pub.view.StandInPlayer;
import net.sydalor.android.playerui.AdPlaybackController;
import net.sydalor.android.playerui2.PlaybackViewModel;
import net.sydalor.android.session.SessionBinder;
import net.sydalor.android.viewbinding.OverlayBinding;
import net.sydalor.android.viewbinding.ViewContext;
import net.sydalor.android.views.ViewFinder;

/**
 * One seek-bar listener shared by three players, chosen by mode: 0 drives a ControlbarView, 1 a
 * StandInPlayer with a vertical overlay, and any other value an ArticleAudioItem.
 */
public final class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Mode is fixed at construction and selects the branch in every callback.
     */
    public final int mode;
    /**
     * Subject is not final because mode 0 overwrites it with the current UiState in
     * onStartTrackingTouch; in the other modes it holds the overlay or the ArticleAudioItem.
     */
    public Object subject;
    public final Object owner;

    public PlayerSeekListener(final int mode, final Object subject, final Object owner) {
        this.mode = mode;
        this.subject = subject;
        this.owner = owner;
    }

    public PlayerSeekListener(final ControlbarView owner) {
        this.mode = 0;
        this.owner = owner;
        // Subject starts as IDLE, so a stop without an earlier start does not resume playback.
        this.subject = UiState.IDLE;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        switch (this.mode) {
            case 0: {
                final net.sydalor.android.r6.o set = new net.sydalor.android.r6.o();
                final ControlbarView controlbarView = (ControlbarView)this.owner;
                set.e(controlbarView);
                // The width available to the tooltip is the controlbar width minus its padding and
                // twice U.
                final float availableWidth = (float)(controlbarView.getMeasuredWidth() - controlbarView.getPaddingLeft() - controlbarView.getPaddingRight() - controlbarView.U * 2);
                final float tooltipWidth = (float)controlbarView.H.getWidth();
                final float trackWidth = (float)(seekBar.getMeasuredWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
                final float halfTooltip = tooltipWidth / 2.0f;
                float verticalBias;
                // Orientation 1 is portrait, where the tooltip text sits lower (bias 0.8) than in
                // landscape (0.45).
                if (controlbarView.getResources().getConfiguration().orientation == 1) {
                    verticalBias = 0.8f;
                }
                else {
                    verticalBias = 0.45f;
                }
                // Example: availableWidth 1000 and tooltip 200 give range 800. With track 900, max
                // 100, padding 0 and progress 50, the thumb is at 450 px, so the bias is 450/800 −
                // 100/800 = 0.4375.
                final float range = availableWidth - tooltipWidth;
                // horizontal bias of the tooltip, kept within [0, 1]
                final float clamp = Math.min(Math.max((progress * (trackWidth / (float)seekBar.getMax()) + seekBar.getPaddingLeft()) / range - halfTooltip / range, 0.0f), 1.0f);
                // When N is set, the time shows as remaining; for example, max 600 and progress
                // 150 give |150−600| = 450, shown with a leading minus.
                final String time = SessionBinder.formatTime(Math.abs(controlbarView.N ? progress - seekBar.getMax() : progress));
                controlbarView.I.setText(controlbarView.N ? "-".concat(time) : time);
                set.j(R.id.controlbar_position_tooltip_thumbnail).e.x = clamp;
                set.j(R.id.controlbar_position_tooltip_thumbnail_txt).e.x = clamp;
                set.j(R.id.controlbar_chapter_tooltip_txt).e.x = clamp;
                set.j(R.id.controlbar_position_tooltip_thumbnail_txt).e.y = verticalBias;
                set.j(R.id.controlbar_chapter_tooltip_txt).e.y = verticalBias;
                set.b(controlbarView);
                // Programmatic progress updates only move the tooltip; only user drags seek and
                // push the mapped position into positionData.
                if (fromUser) {
                    final PlaybackViewModel r = controlbarView.r;
                    final double position = progress;
                    ((AdTagProvider)r.settingsStore).seekTo(position);
                    final PlaybackViewModel r1 = controlbarView.r;
                    r1.positionData.update(r1.positionMapper.map(position));
                }
                return;
            }
            case 1: {
                if (fromUser) {
                    ((StandInPlayer)this.owner).seekTo(progress);
                }
                return;
            }
            default: {
                final ArticleAudioItem articleAudioItem = (ArticleAudioItem)this.subject;
                if (fromUser) {
                    try {
                        final MediaPlayer mediaPlayer = articleAudioItem.mediaPlayer;
                        if (mediaPlayer != null) {
                            // Progress is treated as 0–99, so 99 maps to the full durationMs and
                            // 33 maps to one third of it.
                            mediaPlayer.seekTo((int)((double)progress / 99 * articleAudioItem.durationMs));
                        }
                        articleAudioItem.updateProgress((ViewContext)this.owner);
                    }
                    catch (final Exception ex) {
                        LogTree.instance.tag("ArticleAudioItem");
                        ex.getMessage();
                        LogTree.report();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                final Integer seekingState = 103;
                final ControlbarView controlbarView = (ControlbarView)this.owner;
                final boolean showThumbnail = controlbarView.O.equals(102) || controlbarView.O.equals(seekingState);
                final boolean equals = controlbarView.O.equals(101);
                final boolean equals2 = controlbarView.O.equals(seekingState);
                // The state before pausing is remembered so that onStopTrackingTouch knows whether
                // to resume.
                this.subject = (UiState)controlbarView.r.playerModel.uiState.getValue();
                final PlaybackViewModel r = controlbarView.r;
                r.stopControlsTimer();
                ((AdTagProvider)r.settingsStore).pause();
                // The controls timer stays stopped and M stays false for the length of the drag;
                // both are restored in onStopTrackingTouch.
                controlbarView.M = false;
                controlbarView.H.setVisibility(showThumbnail ? 0 : 8);
                controlbarView.I.setVisibility(!equals && !equals2 ? 8 : 0);
                controlbarView.K.setVisibility(!equals && !equals2 ? 8 : 0);
                final AdPlaybackController f = controlbarView.r.adController;
                // When adController is null, no seek-start notice is sent.
                if (f != null) {
                    f.onSeekStarted();
                }
                return;
            }
            case 1: {
                final FullScreenVerticalVideoJwpOverlay overlay = (FullScreenVerticalVideoJwpOverlay)this.subject;
                ((StandInPlayer)this.owner).startSeeking();
                overlay.seekNotifier.notifySeekStart();
                final OverlayBinding binding = overlay.overlayBinding;
                ViewFinder.checkNotNull(binding.hideTimer);
                binding.hideTimer.restart();
                return;
            }
            default: {
                final ArticleAudioItem articleAudioItem = (ArticleAudioItem)this.subject;
                final MediaPlayer mediaPlayer = articleAudioItem.mediaPlayer;
                // isPaused records whether this drag paused playback, and onStopTrackingTouch
                // reads it to decide whether to restart.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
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
        }
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                final ControlbarView controlbarView = (ControlbarView)this.owner;
                // Playback resumes only if PLAYING was captured at drag start; the timer is
                // stopped before play and started again after it.
                if ((UiState)this.subject == UiState.PLAYING) {
                    final PlaybackViewModel r = controlbarView.r;
                    r.stopControlsTimer();
                    ((AdTagProvider)r.settingsStore).play();
                    r.startControlsTimer();
                }
                controlbarView.H.setVisibility(8);
                controlbarView.I.setVisibility(8);
                controlbarView.K.setVisibility(8);
                // This runs whether or not playback resumed, restoring M and restarting the
                // controls timer.
                controlbarView.M = true;
                controlbarView.r.startControlsTimer();
                return;
            }
            case 1: {
                final FullScreenVerticalVideoJwpOverlay overlay = (FullScreenVerticalVideoJwpOverlay)this.subject;
                ((StandInPlayer)this.owner).stopSeeking();
                final MutableStateFlow playbackTimer = overlay.playbackTimer;
                // The current wall-clock time is stamped into playbackTimer at drag end.
                final Long value = System.currentTimeMillis();
                playbackTimer.update(null, value);
                final OverlayBinding binding = overlay.overlayBinding;
                ViewFinder.checkNotNull(binding.hideTimer);
                binding.hideTimer.restart();
                return;
            }
            default: {
                final ArticleAudioItem articleAudioItem = (ArticleAudioItem)this.subject;
                // The player restarts only when this drag paused it and isPrepared is false, while
                // the progress display is refreshed in every case.
                if (articleAudioItem.isPaused && !articleAudioItem.isPrepared) {
                    final MediaPlayer mediaPlayer = articleAudioItem.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }
                articleAudioItem.updateProgress((ViewContext)this.owner);
                return;
            }
        }
    }
}
