/*
 * Reacts to an ad-skip callback in one of two ways chosen by kind. With kind 0 it logs the event,
 * reads payload as a String key and state as a PlayerPool, replaces that key's pool item with a
 * modified copy, then passes the pooled player, if there is one, to PoolAutoStart. With any other
 * kind it reads payload as a DefaultPlayerController and state as a JWPlayerView, and passes the
 * view's context to AutoStartHelper unless the controller's settings are marked handled.
 */
package net.sydalor.android.callbacks4;

import android.content.Context;

import com.jwplayer.pub.view.JWPlayerView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.autostart.AutoStartHelper;
import net.sydalor.android.callbacks6.SkipListener;
import net.sydalor.android.jwplayerpool.JwPlayerPoolItem;
import net.sydalor.android.logging.LogTree;
import com.jwplayer.pub.api.JWPlayer;
import net.sydalor.android.events.AdPauseEvent;
import net.sydalor.android.playerimpl.DefaultPlayerController;
import net.sydalor.android.player3.PlayerPool;

public final class CommentUpdateTask implements SkipListener {
    // Selects which of the two callbacks this instance performs.
    public final int kind;
    /**
     * The String pool key when kind is 0 and a DefaultPlayerController otherwise, so payload and
     * state swap roles between the two branches.
     */
    public final Object payload;
    /**
     * A PlayerPool when kind is 0 and a JWPlayerView otherwise; a value of the wrong type fails
     * with ClassCastException inside onSkip.
     */
    public final Object state;

    public CommentUpdateTask(int kind, Object payload, Object state) {
        this.kind = kind;
        this.payload = payload;
        this.state = state;
    }

    @Override
    public final void onSkip(AdPauseEvent event) {
        switch (kind) {
            case 0:
                {
                    LogTree logger = LogTree.logger;
                    String key = (String) this.payload;
                    Objects.toString(event);
                    Object[] args = new Object[0];
                    logger.getClass();
                    LogTree.log(args);
                    PlayerPool playerPool = (PlayerPool) this.state;
                    JwPlayerPoolItem oldValue = playerPool.getPlayerState(key);
                    // A key with no stored item skips the rewrite but still tries to auto-start
                    // its player.
                    if (oldValue != null) {
                        oldValue.toString();
                        LogTree.log();
                        playerPool.putState(key, JwPlayerPoolItem.copy(oldValue, false, false, true, false, 0.0, null, false, 4087));
                    }
                    JWPlayer controller = playerPool.getPlayer(key);
                    if (controller != null) {
                        net.sydalor.android.player3.PoolAutoStart.autoStart(controller, playerPool, key);
                    }
                    return;
                }
            default:
                if (!((DefaultPlayerController) (JWPlayer) this.payload).settings.handled) {
                    Context context = ((JWPlayerView) this.state).getContext();
                    // Throws if the view returns a null context, so AutoStartHelper is never
                    // handed null.
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    AutoStartHelper.handleContext(context);
                }
                return;
        }
    }
}
