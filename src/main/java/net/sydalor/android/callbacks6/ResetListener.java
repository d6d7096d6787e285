/*
 * Declares a single-method callback extending ListenerMarker whose onReset takes no arguments.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;

public interface ResetListener extends ListenerMarker {
    void onReset();
}
