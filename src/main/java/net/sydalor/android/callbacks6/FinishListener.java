package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;

/**
 * Callback with no payload; onFinish carries no event object.
 */
public interface FinishListener extends EventListener {
    void onFinish();
}
