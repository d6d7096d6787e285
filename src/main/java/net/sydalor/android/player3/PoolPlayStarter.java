package net.sydalor.android.player3;

import com.jwplayer.pub.api.JWPlayer;

import java.util.Objects;

import net.sydalor.android.callbacks6.RequestListener;
import net.sydalor.android.events.MediaSetupEvent;
import net.sydalor.android.jwplayerpool.JwPlayerPoolItem;
import net.sydalor.android.logging.LogTree;

/**
 * The pool's PLAY listener for an auto-started video (kind 0 of the merged
 * callbacks4.CommentStateTask, whose other kind serves the default player controller).
 */
public final class PoolPlayStarter implements RequestListener {
    public final PlayerPool playerPool;
    public final String key;

    public PoolPlayStarter(PlayerPool playerPool, String key) {
        this.playerPool = playerPool;
        this.key = key;
    }

    @Override
    public final void onRequest(MediaSetupEvent event) {
        Objects.toString(event);
        LogTree.log(new Object[0]);
        // Stored state is rewritten only when the key already has an item. A new item is never
        // created here.
        JwPlayerPoolItem oldValue = playerPool.getPlayerState(key);
        if (oldValue != null) {
            LogTree.log();
            playerPool.putState(key, JwPlayerPoolItem.copy(oldValue, false, false, true, false, 0.0, null, false, 4087));
        }
        // This step runs whether or not stored state existed. Auto start needs only a live player
        // under the key.
        JWPlayer controller = playerPool.getPlayer(key);
        if (controller != null) {
            PoolAutoStart.autoStart(controller, playerPool, key);
        }
    }
}
