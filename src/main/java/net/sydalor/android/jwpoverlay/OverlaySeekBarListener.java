package net.sydalor.android.jwpoverlay;

import android.widget.SeekBar;

import com.jwplayer.pub.view.StandInPlayer;
import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

/**
 * The overlay's timeline listener (its mode 1 of the merged playerbinding.PlayerSeekListener): a
 * drag by the user seeks the player (seconds), holding playback while the finger is down; the
 * start and the end of a drag count as interaction, so the controls' hide timer starts again.
 */
public final class OverlaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FullScreenVerticalVideoJwpOverlay overlay;
    public final StandInPlayer player;

    public OverlaySeekBarListener(FullScreenVerticalVideoJwpOverlay overlay, StandInPlayer player) {
        this.overlay = overlay;
        this.player = player;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            this.player.seekTo(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.player.startSeeking();
        this.overlay.playbackTimer.setValue(System.currentTimeMillis());
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.player.stopSeeking();
        this.overlay.playbackTimer.setValue(System.currentTimeMillis());
    }
}
