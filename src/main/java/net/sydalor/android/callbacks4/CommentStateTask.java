/*
 * Reacts to a media-setup request in one of two ways chosen by kind. With kind 0 it logs the
 * event, reads payload as a PlayerPool and state as a String key, replaces that key's pool item
 * with a modified copy, then passes the pooled player, if there is one, to PoolAutoStart. With any
 * other kind it reads payload as a DefaultPlayerController and state as a JWPlayerView, and passes
 * the view's context to AutoStartHelper unless the controller's settings are marked handled.
 */
package net.sydalor.android.callbacks4;

import android.content.Context;

import com.jwplayer.pub.view.JWPlayerView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.autostart.AutoStartHelper;
import net.sydalor.android.callbacks6.RequestListener;
import net.sydalor.android.jwplayerpool.JwPlayerPoolItem;
import net.sydalor.android.logging.LogTree;
import com.jwplayer.pub.api.JWPlayer;
import net.sydalor.android.events.MediaSetupEvent;
import net.sydalor.android.playerimpl.DefaultPlayerController;
import net.sydalor.android.player3.PlayerPool;

public final class CommentStateTask implements RequestListener {
    // Selects which of the two callbacks this instance performs.
    public final int kind;
    /**
     * A PlayerPool when kind is 0 and a DefaultPlayerController otherwise; a value of the wrong
     * type fails with ClassCastException inside onRequest.
     */
    public final Object payload;
    /**
     * The String pool key when kind is 0 and a JWPlayerView otherwise.
     */
    public final Object state;

    public CommentStateTask(int kind, Object payload, Object state) {
        this.kind = kind;
        this.payload = payload;
        this.state = state;
    }

    @Override
    public final void onRequest(MediaSetupEvent event) {
        switch (kind) {
            case 0:
                {
                    LogTree logger = LogTree.logger;
                    Objects.toString(event);
                    Object[] args = new Object[0];
                    // Throws NullPointerException here if LogTree.logger is null, before anything
                    // is logged.
                    logger.getClass();
                    LogTree.log(args);
                    PlayerPool playerPool = (PlayerPool) this.payload;
                    String key = (String) this.state;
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
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    AutoStartHelper.handleContext(context);
                }
                return;
        }
    }
}
