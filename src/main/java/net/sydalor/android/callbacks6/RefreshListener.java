/*
 * Declares a single-method callback extending ListenerMarker that receives a
 * ControlBarVisibilityEvent through onRefresh.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.ControlBarVisibilityEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface RefreshListener extends ListenerMarker {
    void onRefresh(ControlBarVisibilityEvent controlBarVisibilityEvent);
}
