package net.sydalor.android.jwpoverlay;

import android.view.View;

import com.jwplayer.pub.view.StandInPlayer;
import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

import java.util.List;

import net.sydalor.android.logging.LogTree;

/**
 * The overlay's captions button (its case 25 of the merged syncnotif.SyncNotifActionClickListener):
 * with caption tracks, switches to track 1 when track 0 (off) is current, otherwise back to 0. A
 * failed switch is logged; the button is updated either way.
 */
public final class OverlayCaptionsClickListener implements View.OnClickListener {
    public final FullScreenVerticalVideoJwpOverlay overlay;
    public final StandInPlayer player;

    public OverlayCaptionsClickListener(FullScreenVerticalVideoJwpOverlay overlay, StandInPlayer player) {
        this.overlay = overlay;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        StandInPlayer.State state = this.player.playerState;
        List tracks = state.captionTracks;
        if (tracks == null || tracks.isEmpty()) {
            return;
        }
        int nextTrack = state.currentCaptionIndex != 0 ? 0 : 1;
        try {
            this.player.setCurrentCaptions(nextTrack);
        } catch (RuntimeException e) {
            LogTree.tag("FullScreenVerticalVideoJwp");
            LogTree.error();
        }
        this.overlay.updateCaptionsButton(this.player);
    }
}
