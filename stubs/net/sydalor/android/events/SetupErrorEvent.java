// Stand-in for the unserved player SDK's public API: one of the player's events, sent when a
// player's setup fails.
package net.sydalor.android.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;

public final class SetupErrorEvent extends Event {
    public final String message;
    public final int errorCode;

    public SetupErrorEvent(JWPlayer player, String message, int errorCode) {
        super(player);
        this.message = message;
        this.errorCode = errorCode;
    }
}
