/*
 * Declares a single-method callback extending ListenerMarker that receives an AdPauseEvent through
 * onSkip.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdPauseEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface SkipListener extends ListenerMarker {
    void onSkip(AdPauseEvent adPauseEvent);
}
