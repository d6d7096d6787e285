package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdTitleEvent;
import net.sydalor.android.listeners.ListenerMarker;

/**
 * Callback whose onStop receives an AdTitleEvent, despite the generic method name.
 */
public interface StopListener extends ListenerMarker {
    void onStop(AdTitleEvent adTitleEvent);
}
