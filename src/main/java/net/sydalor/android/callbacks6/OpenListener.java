package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;

/**
 * Callback with no payload; onOpen carries no event object.
 */
public interface OpenListener extends EventListener {
    void onOpen();
}
