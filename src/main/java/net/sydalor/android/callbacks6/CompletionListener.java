package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;

/** Listener for completion events */
public interface CompletionListener extends EventListener {
    /**
     * Takes no event object, so implementers get no completion details.
     */
    void onComplete();
}
