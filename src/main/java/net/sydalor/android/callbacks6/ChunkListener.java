/*
 * Declares a single-method callback extending ListenerMarker that receives an AdBreakStartEvent
 * through onChunk.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdBreakStartEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface ChunkListener extends ListenerMarker {
    void onChunk(AdBreakStartEvent adBreakStartEvent);
}
