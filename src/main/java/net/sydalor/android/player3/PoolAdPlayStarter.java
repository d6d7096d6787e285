package net.sydalor.android.player3;

import com.jwplayer.pub.api.JWPlayer;

import java.util.Objects;

import net.sydalor.android.callbacks6.SkipListener;
import net.sydalor.android.events.AdPauseEvent;
import net.sydalor.android.jwplayerpool.JwPlayerPoolItem;
import net.sydalor.android.logging.LogTree;

/**
 * The pool's AD_PLAY listener for an auto-started video (kind 0 of the merged
 * callbacks4.CommentUpdateTask, whose other kind serves the default player controller).
 */
public final class PoolAdPlayStarter implements SkipListener {
    public final String key;
    public final PlayerPool playerPool;

    public PoolAdPlayStarter(String key, PlayerPool playerPool) {
        this.key = key;
        this.playerPool = playerPool;
    }

    @Override
    public final void onSkip(AdPauseEvent event) {
        Objects.toString(event);
        LogTree.log(new Object[0]);
        // Only a key that already has stored state gets its item rewritten.
        JwPlayerPoolItem oldValue = playerPool.getPlayerState(key);
        if (oldValue != null) {
            LogTree.log();
            playerPool.putState(key, JwPlayerPoolItem.copy(oldValue, false, false, true, false, 0.0, null, false, 4087));
        }
        // Auto start is tried even when no stored state existed, as long as the pool still holds
        // a player for the key.
        JWPlayer controller = playerPool.getPlayer(key);
        if (controller != null) {
            PoolAutoStart.autoStart(controller, playerPool, key);
        }
    }
}
