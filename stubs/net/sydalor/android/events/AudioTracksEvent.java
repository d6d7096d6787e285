// Stand-in for the unserved player SDK's public API: one of the player's events, with the values
// the player code gives it.
package net.sydalor.android.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;

import java.util.ArrayList;

public final class AudioTracksEvent extends Event {
    public final ArrayList tracks;
    public final int currentIndex;

    public AudioTracksEvent(JWPlayer player, ArrayList tracks, int currentIndex) {
        super(player);
        this.tracks = tracks;
        this.currentIndex = currentIndex;
    }
}
