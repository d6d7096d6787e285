// Stand-in for the unserved player SDK's public API: one of the player's events, with the values
// the player code gives it.
package net.sydalor.android.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;

public final class ViewPlayEvent extends Event {

    public ViewPlayEvent(JWPlayer player) {
        super(player);
    }
}
