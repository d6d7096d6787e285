package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdCompleteEvent2;
import net.sydalor.android.events.EventListener;

/**
 * Callback whose onLoad receives an AdCompleteEvent2, distinct from AdCompleteEvent.
 */
public interface LoadListener extends EventListener {
    void onLoad(AdCompleteEvent2 adCompleteEvent2);
}
