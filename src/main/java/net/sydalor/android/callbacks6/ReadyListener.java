package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;

/**
 * Callback with no payload; onReady carries no event object.
 */
public interface ReadyListener extends EventListener {
    void onReady();
}
