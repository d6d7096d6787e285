package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;

/**
 * Callback with no payload; onReset carries no event object.
 */
public interface ResetListener extends EventListener {
    void onReset();
}
