/*
 * Declares a single-method callback extending ListenerMarker whose onOpen takes no arguments.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;

public interface OpenListener extends ListenerMarker {
    void onOpen();
}
