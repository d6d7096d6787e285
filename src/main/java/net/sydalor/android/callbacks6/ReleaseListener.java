package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;

/**
 * Callback with no payload; onRelease carries no event object.
 */
public interface ReleaseListener extends EventListener {
    void onRelease();
}
