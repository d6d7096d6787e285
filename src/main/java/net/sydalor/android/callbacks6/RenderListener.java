package net.sydalor.android.callbacks6;

import net.sydalor.android.events.AdBreakCountEvent;
import net.sydalor.android.events.EventListener;

/**
 * Callback whose onRender receives an AdBreakCountEvent, despite the generic method name.
 */
public interface RenderListener extends EventListener {
    void onRender(AdBreakCountEvent adBreakCountEvent);
}
