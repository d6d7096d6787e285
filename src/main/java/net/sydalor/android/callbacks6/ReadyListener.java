/*
 * Declares a single-method callback extending ListenerMarker whose onReady takes no arguments.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;

public interface ReadyListener extends ListenerMarker {
    void onReady();
}
