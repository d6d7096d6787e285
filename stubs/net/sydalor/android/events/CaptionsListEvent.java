// Stand-in for the unserved player SDK's public API: one of the player's events, with the values
// the player code gives it.
package net.sydalor.android.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;

import java.util.ArrayList;

public final class CaptionsListEvent extends Event {
    public final ArrayList captions;
    public final int currentIndex;

    public CaptionsListEvent(JWPlayer player, ArrayList captions, int currentIndex) {
        super(player);
        this.captions = captions;
        this.currentIndex = currentIndex;
    }
}
