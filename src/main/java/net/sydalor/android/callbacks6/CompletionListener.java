package net.sydalor.android.callbacks6;

import net.sydalor.android.listeners.ListenerMarker;

/** Listener for completion events */
public interface CompletionListener extends ListenerMarker {
    /**
     * Takes no event object, so implementers get no completion details.
     */
    void onComplete();
}
