package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;

/** Listener for start events */
public interface StartListener extends ListenerMarker {
    /**
     * Takes no event object, so implementers get no start details.
     */
    void onStart();
}
