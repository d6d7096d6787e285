/*
 * Declares a single-method callback extending ListenerMarker whose onRelease takes no arguments.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;

public interface ReleaseListener extends ListenerMarker {
    void onRelease();
}
