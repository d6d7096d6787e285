// Stand-in for the unserved player SDK's public API: the listener for a change of the playlist
// item's metadata.
package net.sydalor.android.playlist;

import net.sydalor.android.listeners.ListenerMarker;

public interface MetadataChangeListener extends ListenerMarker {
}
