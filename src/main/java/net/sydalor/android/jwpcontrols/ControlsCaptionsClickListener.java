package net.sydalor.android.jwpcontrols;

import android.view.View;

import com.jwplayer.pub.view.StandInPlayer;

import java.util.List;

import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import net.sydalor.android.logging.LogTree;
import net.sydalor.android.results.ResultChecks;

/**
 * The CC button of the inline controls (case 11 of the merged syncnotif
 * SyncNotifActionClickListener): toggles captions between track 0 (off) and track 1.
 */
public final class ControlsCaptionsClickListener implements View.OnClickListener {
    public final JwpControlsView controls;
    public final StandInPlayer player;

    public ControlsCaptionsClickListener(JwpControlsView controls, StandInPlayer player) {
        this.controls = controls;
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        StandInPlayer.State playerState = this.player.playerState;
        Object tracks;
        try {
            tracks = playerState.captionTracks;
        } catch (Throwable e) {
            tracks = ResultChecks.createFailure(e);
        }
        // A failed read is treated as having no tracks, so the click does nothing.
        List trackList = (List) (tracks instanceof Failure ? null : tracks);
        // The caption toggle runs only when the player reports at least one track.
        if (!(trackList == null ? CollectionsKt.emptyList() : trackList).isEmpty()) {
            Object currentTrack;
            try {
                currentTrack = playerState.currentCaptionIndex;
            } catch (Throwable e) {
                currentTrack = ResultChecks.createFailure(e);
            }
            // Switches to track 1 when track 0 is current, otherwise back to track 0.
            int nextTrack = ((Number) (currentTrack instanceof Failure ? Integer.valueOf(0) : currentTrack)).intValue() != 0 ? 0 : 1;
            // Starts as the success value; it is replaced only if switching tracks throws.
            Object result = Unit.INSTANCE;
            try {
                this.player.setCurrentCaptions(nextTrack);
            } catch (Throwable e) {
                result = ResultChecks.createFailure(e);
            }
            // A failed switch is logged under the "CustomJwp" tag; the controls are still updated
            // afterwards.
            if (result instanceof Failure) {
                LogTree.a.I("CustomJwp");
                LogTree.o();
            }
            this.controls.updateCaptionsVisibility(this.player);
        }
    }
}
