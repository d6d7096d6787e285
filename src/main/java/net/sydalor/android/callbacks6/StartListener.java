package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;

/** Listener for start events */
public interface StartListener extends EventListener {
    /**
     * Takes no event object, so implementers get no start details.
     */
    void onStart();
}
