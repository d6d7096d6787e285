/*
 * Declares a single-method callback extending ListenerMarker whose onFinish takes no arguments.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;

public interface FinishListener extends ListenerMarker {
    void onFinish();
}
