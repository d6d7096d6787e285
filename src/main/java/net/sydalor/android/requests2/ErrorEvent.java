/*
 * Player event that adds a status code next to the message and code passed to the parent.
 */
package net.sydalor.android.requests2;

import net.sydalor.android.core.PlayerInstance;
import net.sydalor.android.playerevents.PlayerEvent;

public final class ErrorEvent extends PlayerEvent {
    public final int statusCode;

    /**
     * The status code argument precedes the code, which goes to the parent event.
     */
    public ErrorEvent(PlayerInstance player, String message, int statusCode, int code) {
        super(player, message, code);
        this.statusCode = statusCode;
    }
}
