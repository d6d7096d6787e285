/*
 * Declares a single-method callback extending ListenerMarker that receives a BufferEvent through
 * onMeasure.
 */
package net.sydalor.android.callbacks6;

import net.sydalor.android.events.BufferEvent;
import net.sydalor.android.listeners.ListenerMarker;

public interface MeasureListener extends ListenerMarker {
    void onMeasure(BufferEvent bufferEvent);
}
