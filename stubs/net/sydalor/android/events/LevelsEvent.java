// Stand-in for the unserved player SDK's public API: one of the player's events, with the values
// the player code gives it.
package net.sydalor.android.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;

import java.util.ArrayList;

public final class LevelsEvent extends Event {
    public final ArrayList levels;
    public final int currentIndex;

    public LevelsEvent(JWPlayer player, ArrayList levels, int currentIndex) {
        super(player);
        this.levels = levels;
        this.currentIndex = currentIndex;
    }
}
