/*
 * Declares a single-method callback extending ListenerMarker that receives an AdBreakCountEvent
 * through onRender.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdBreakCountEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface RenderListener extends ListenerMarker {
    void onRender(AdBreakCountEvent adBreakCountEvent);
}
