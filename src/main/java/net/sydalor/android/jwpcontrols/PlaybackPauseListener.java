/*
 * Handles the player's open callback by treating it as a pause: the play/pause button switches to
 * the play icon and the view's streaming analytics is told that playback paused.
 */
package net.sydalor.android.jwpcontrols;

import com.comscore.streaming.StreamingAnalytics;

import mnn.Android.R;

import com.jwplayer.pub.view.StandInPlayer;
import net.sydalor.android.callbacks6.OpenListener;
import net.sydalor.android.databinding.ControlsBinding;
import net.sydalor.android.logging.LogTree;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.StandInPlayer.State;

public final class PlaybackPauseListener implements OpenListener {
    public final JWPlayer player;
    public final JwpControlsView video;

    public PlaybackPauseListener(JWPlayer player, JwpControlsView video) {
        this.player = player;
        this.video = video;
    }

    @Override
    public final void onOpen() {
        LogTree.tree.tag("Jordan_DEBUG_DURATION");
        State st = ((StandInPlayer) this.player).playerState;
        double position = st.position;
        double duration = st.duration;
        LogTree.debug();
        ControlsBinding binding = this.video.binding;
        StreamingAnalytics comscoreAnalytics = this.video.comscoreAnalytics;
        // The play icon set here pairs with the pause icon that PlaybackStartListener sets, so the
        // button tracks which of the two events came last.
        binding.playPauseBtn.setImageResource(R.drawable.ic_jw_play);
        comscoreAnalytics.notifyPause();
        LogTree.debug();
    }
}
