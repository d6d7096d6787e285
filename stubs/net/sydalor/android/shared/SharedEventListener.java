// Stand-in for the unserved player SDK's public API: the listener type the player binds to its
// ad-error and item-metadata events; the player code calls no member of it.
package net.sydalor.android.shared;

import net.sydalor.android.listeners.ListenerMarker;

public interface SharedEventListener extends ListenerMarker {
}
