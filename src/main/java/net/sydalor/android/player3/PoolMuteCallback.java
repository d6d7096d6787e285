package net.sydalor.android.player3;

import com.jwplayer.pub.view.JWPlayerView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.jwplayerpool.JwPlayerPoolItem;

/**
 * The pool's mute callback for one pooled player: its controls view hands it the new mute flag
 * (split out of the shared lambda class coroutines.SwitchLambda, where it was case 23).
 */
public final class PoolMuteCallback implements Function1 {
    public final PlayerPool registry;
    public final String playerId;
    public final JWPlayerView playerView;

    public PoolMuteCallback(PlayerPool registry, String playerId, JWPlayerView playerView) {
        this.registry = registry;
        this.playerId = playerId;
        this.playerView = playerView;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerPool registry = this.registry;
        String playerId = this.playerId;
        JWPlayerView playerView = this.playerView;
        boolean flagValue = ((Boolean) obj).booleanValue();
        Map<String, JwPlayerPoolItem> players = registry.players;
        JwPlayerPoolItem currentState = players.get(playerId);
        players.put(playerId, currentState != null ? JwPlayerPoolItem.copy(currentState, flagValue, false, false, false, 0.0d, null, false, 4093) : new JwPlayerPoolItem(playerView, flagValue, false, false, 4092));
        return Unit.INSTANCE;
    }
}
