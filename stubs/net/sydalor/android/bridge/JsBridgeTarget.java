// Stand-in for the unserved player SDK's public API: the listener of the player's setup event.
package net.sydalor.android.bridge;

import net.sydalor.android.events.PlayerSetupEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface JsBridgeTarget extends ListenerMarker {
    void onPlayerSetup(PlayerSetupEvent event);
}
