package net.sydalor.android.player3;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.EventType;


/**
 * The pool's part of the player helpers (autostart.AutoStartHelper merges the app's small
 * helpers; these two need the pool, so they stand apart and AutoStartHelper does not wait on it).
 */
public final class PoolAutoStart {

    private PoolAutoStart() {
    }

    /**
     * For a pooled video that should be playing (autostart set, or it was playing before): once
     * the player plays, or plays its ad, the pool marks the item playing and makes it the one
     * running player.
     */
    public static void configureAutoStart(JWPlayer player, PlayerPool pool, String key, boolean shouldPlay) {
        if (!shouldPlay) {
            return;
        }
        player.addListener(EventType.PLAY, new PoolPlayStarter(pool, key));
        player.addListener(EventType.AD_PLAY, new PoolAdPlayStarter(key, pool));
    }

    /** The pooled player of key started: the pool makes it the running one, pausing the others. */
    public static void autoStart(JWPlayer player, PlayerPool pool, String key) {
        pool.play(key);
    }
}
