// Stand-in for the unserved player SDK's public API: one of the player's events, with the values
// the player code gives it.
package net.sydalor.android.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.media.ads.AdClient;

public final class AdBreakEndEvent extends Event {
    public final AdClient client;

    public AdBreakEndEvent(JWPlayer player, AdClient client) {
        super(player);
        this.client = client;
    }
}
