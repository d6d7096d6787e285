// Stand-in for the unserved player SDK's public API: one of the player's events, with the values
// the player code gives it.
package net.sydalor.android.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;

public final class SeekedEvent extends Event {
    public final double position;

    public SeekedEvent(JWPlayer player, double position) {
        super(player);
        this.position = position;
    }
}
