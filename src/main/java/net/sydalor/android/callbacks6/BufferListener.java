/*
 * Declares a single-method callback extending ListenerMarker that receives a BufferChangeEvent
 * through onBuffer.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.BufferChangeEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface BufferListener extends ListenerMarker {
    void onBuffer(BufferChangeEvent bufferChangeEvent);
}
