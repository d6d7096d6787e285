package net.sydalor.android.player3;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import net.sydalor.android.jwplayerpool.JwPlayerPoolItem;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.player2.ExitFullScreen;
import net.sydalor.android.player2.PauseManually;
import net.sydalor.android.player2.Play;
import net.sydalor.android.player2.PlayerEvent;
import net.sydalor.android.player2.Release;
import net.sydalor.android.player2.Restart;
import net.sydalor.android.player2.Seek;

/**
 * The pool's handler of one pooled player's events, which its controls view sends (split out of
 * the shared lambda class events.DispatchingContinuation, where it was case 8).
 */
public final class PoolEventHandler implements Function1 {
    public final String key;
    public final PlayerPool pool;

    public PoolEventHandler(String key, PlayerPool pool) {
        this.key = key;
        this.pool = pool;
    }

    @Override
    public final Object invoke(Object input) {
        String key = this.key;
        PlayerPool playerPool = this.pool;
        PlayerEvent playerEvent = (PlayerEvent) input;
        Intrinsics.checkNotNullParameter(playerEvent, "intents");
        LogTree playerLogger = LogTree.logger;
        // The event is logged at debug level before it is dispatched.
        playerEvent.toString();
        Object[] playerLogArgs = new Object[0];
        playerLogger.getClass();
        LogTree.debug(playerLogArgs);
        if (playerEvent instanceof Release) {
            playerEvent.toString();
            LogTree.debug();
            playerPool.releasePlayer(key);
        } else if (playerEvent instanceof Play) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Play on a key that is not in the pool changes nothing, not even
            // currentKey.
            JwPlayerPoolItem item = playerPool.getPlayerState(key);
            if (item != null) {
                playerPool.currentKey = key;
                playerPool.pauseOthers(key);
                // The integer passed to copy marks which of the listed values replace
                // the item's fields; the rest keep their current values.
                playerPool.putState(key, JwPlayerPoolItem.copy(item, false, false, true, false, 0.0d, null, false, 4067));
            }
        } else if (playerEvent instanceof PauseManually) {
            double position = ((PauseManually) playerEvent).position;
            Intrinsics.checkNotNullParameter(key, "key");
            LogTree.debug();
            JwPlayerPoolItem pausedItem = playerPool.getPlayerState(key);
            if (pausedItem != null) {
                // Two copies in a row: the inner one stores the pause position, the
                // outer one sets the paused flag on top of it.
                playerPool.putState(key, JwPlayerPoolItem.copy(JwPlayerPoolItem.copy(pausedItem, false, false, false, false, position, null, false, 4063), false, false, false, true, 0.0d, null, false, 4071));
                // Pausing by hand also cancels the running ads job, if there is one.
                Job jobHandle = playerPool.adsController;
                if (jobHandle != null) {
                    jobHandle.cancel(null);
                }
            }
        } else if (playerEvent instanceof ExitFullScreen) {
            LogTree.debug();
            // ExitFullScreen, Restart and Seek only set pending flags on the pool; the
            // pool is left to act on them later.
            playerPool.pendingAutoPlay = true;
            LogTree.debug();
        } else if (playerEvent.equals(Restart.INSTANCE)) {
            LogTree.debug();
            playerPool.pendingRestart = true;
            LogTree.debug();
        } else if (playerEvent.equals(Seek.INSTANCE)) {
            LogTree.debug();
            playerPool.pendingSeek = true;
            LogTree.debug();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
