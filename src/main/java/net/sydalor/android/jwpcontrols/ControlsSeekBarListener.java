package net.sydalor.android.jwpcontrols;

import android.widget.SeekBar;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.StandInPlayer;

import net.sydalor.android.logging.LogTree;

/**
 * The timeline's seek listener (the player branch of the merged settings2.FontSizeSeekBarListener,
 * whose cases 0 to 3 drive the font size sliders).
 */
public final class ControlsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final JWPlayer target;

    public ControlsSeekBarListener(JWPlayer target) {
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A user seek jumps to the given progress and then calls replayAd.
        if (fromUser) {
            StandInPlayer bridge = (StandInPlayer) this.target;
            bridge.seekTo(progress);
            LogTree.logger.info("Marlow");
            LogTree.log();
            bridge.replayAd();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        LogTree.logger.info("Marlow");
        LogTree.log();
        ((StandInPlayer) this.target).skipAd();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
