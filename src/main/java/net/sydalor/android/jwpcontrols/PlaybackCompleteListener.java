/*
 * Listens for the end of playback on a JwpControlsView, using the caller's onComplete function as
 * the outlet for player commands and the view's analytics object for session tracking.
 */
package net.sydalor.android.jwpcontrols;

import com.jwplayer.pub.view.StandInPlayer;
import net.sydalor.android.callbacks6.CompletionListener;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.logging.LogTree;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.StandInPlayer.State;
import net.sydalor.android.player2.Seek;

/**
 * On completion, reports Seek to the caller first, then ends the analytics session.
 */
public final class PlaybackCompleteListener implements CompletionListener {
    public final JWPlayer player;
    public final Function1 onComplete;
    public final JwpControlsView video;

    public PlaybackCompleteListener(JwpControlsView video, JWPlayer player, Function1 onComplete) {
        this.player = player;
        this.onComplete = onComplete;
        this.video = video;
    }

    @Override
    public final void onComplete() {
        LogTree.tree.tag("Jordan_DEBUG_DURATION");
        State st = ((StandInPlayer) this.player).playerState;
        double position = st.position;
        double duration = st.duration;
        LogTree.debug();
        this.onComplete.invoke(Seek.INSTANCE);
        // The analytics end notice runs only after onComplete returns, so an exception thrown from
        // onComplete would skip it.
        this.video.comscoreAnalytics.notifyEnd();
        LogTree.debug();
    }
}
