package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;

/**
 * Callback with no payload; onResume carries no event object.
 */
public interface ResumeListener extends EventListener {
    void onResume();
}
