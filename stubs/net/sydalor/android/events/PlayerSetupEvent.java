// Stand-in for the unserved player SDK's public API: one of the player's events, sent when a
// player is set up with a config.
package net.sydalor.android.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.Event;

public final class PlayerSetupEvent extends Event {
    public final PlayerConfig config;

    public PlayerSetupEvent(JWPlayer player, PlayerConfig config) {
        super(player);
        this.config = config;
    }
}
