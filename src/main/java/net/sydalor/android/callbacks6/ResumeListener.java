/*
 * Declares a single-method callback extending ListenerMarker whose onResume takes no arguments.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;

public interface ResumeListener extends ListenerMarker {
    void onResume();
}
