package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdBreakStartEvent;
import net.sydalor.android.events.EventListener;

/**
 * Callback whose onChunk receives an AdBreakStartEvent, despite the generic method name.
 */
public interface ChunkListener extends EventListener {
    void onChunk(AdBreakStartEvent adBreakStartEvent);
}
