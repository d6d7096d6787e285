/*
 * Holds the slot that an adapter claims before it plays; a player-setup event empties the slot.
 */
package net.sydalor.android.jwbridge;

import net.sydalor.android.bridge.JsBridgeTarget;
import net.sydalor.android.events.PlayerSetupEvent;

public final class EventHolder implements JsBridgeTarget {
    public Object listener;

    @Override
    public final void onPlayerSetup(PlayerSetupEvent event) {
        this.listener = null;
    }
}
