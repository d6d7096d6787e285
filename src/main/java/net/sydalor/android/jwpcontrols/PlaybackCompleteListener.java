package net.sydalor.android.jwpcontrols;

import net.sydalor.android.jwplayer.bridge.PlayerEventBridge;
import net.sydalor.android.callbacks6.CompletionListener;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.player.PlayerController;
import net.sydalor.android.jwplayer2.PlayerStateHolder;
import net.sydalor.android.videostate.PlaybackCompleted;

/**
 * On completion, reports PlaybackCompleted to the caller first, then ends the analytics session.
 */
public final class PlaybackCompleteListener implements CompletionListener {
    public final PlayerController player;
    public final Function1 onComplete;
    public final JwpControlsView video;

    public PlaybackCompleteListener(JwpControlsView video, PlayerController player, Function1 onComplete) {
        this.player = player;
        this.onComplete = onComplete;
        this.video = video;
    }

    @Override
    public final void onComplete() {
        LogTree.tree.tag("Jordan_DEBUG_DURATION");
        PlayerStateHolder st = ((PlayerEventBridge) this.player).playerState;
        // Read only alongside the debug log, like in the pause listener.
        double position = st.position;
        double duration = st.duration;
        LogTree.debug();
        this.onComplete.invoke(PlaybackCompleted.INSTANCE);
        this.video.comscoreAnalytics.notifyEnd();
        LogTree.debug();
    }
}
