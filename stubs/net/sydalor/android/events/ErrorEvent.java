// Stand-in for the unserved player SDK's public API: one of the player's events, with the values
// the player code gives it.
package net.sydalor.android.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;

public final class ErrorEvent extends Event {
    public final String errorMessage;
    public final int exceptionIdentifier;
    public final int errorCode;

    public ErrorEvent(JWPlayer player, String errorMessage, int exceptionIdentifier, int errorCode) {
        super(player);
        this.errorMessage = errorMessage;
        this.exceptionIdentifier = exceptionIdentifier;
        this.errorCode = errorCode;
    }
}
