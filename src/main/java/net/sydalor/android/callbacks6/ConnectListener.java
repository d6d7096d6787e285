package net.sydalor.android.callbacks6;

import net.sydalor.android.events.EventListener;
import net.sydalor.android.events.MuteEvent;

/**
 * Callback whose onConnect receives a MuteEvent, despite the generic method name.
 */
public interface ConnectListener extends EventListener {
    void onConnect(MuteEvent muteEvent);
}
