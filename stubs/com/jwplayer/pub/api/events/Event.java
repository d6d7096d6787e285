// Stand-in for the unserved player SDK's public API: the base of the player's events, which
// names the player that sent it.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public abstract class Event {
    public final JWPlayer player;

    public Event(JWPlayer player) {
        this.player = player;
    }

    public final JWPlayer getPlayer() {
        return this.player;
    }
}
