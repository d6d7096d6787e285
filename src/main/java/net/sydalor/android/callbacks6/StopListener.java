package net.sydalor.android.callbacks6;

import net.sydalor.android.events.FullscreenEvent;
import net.sydalor.android.listeners.ListenerMarker;

/**
 * Callback whose onStop receives an FullscreenEvent, despite the generic method name.
 */
public interface StopListener extends ListenerMarker {
    void onStop(FullscreenEvent adTitleEvent);
}
