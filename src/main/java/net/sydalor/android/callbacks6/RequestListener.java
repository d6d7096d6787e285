package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;
import net.sydalor.android.events.MediaSetupEvent;

/**
 * Callback whose onRequest receives a MediaSetupEvent, despite the generic method name.
 */
public interface RequestListener extends EventListener {
    void onRequest(MediaSetupEvent mediaSetupEvent);
}
