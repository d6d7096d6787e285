// Stand-in for the unserved player SDK's public API: one of the player's events, with the values
// the player code gives it.
package net.sydalor.android.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;

import java.util.List;

public final class PlaylistChangedEvent extends Event {
    public final List playlist;

    public PlaylistChangedEvent(JWPlayer player, List playlist) {
        super(player);
        this.playlist = playlist;
    }
}
