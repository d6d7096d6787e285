/*
 * Notifies listeners of a VIEWABLE event only when the event's viewable value equals
 * expectedViewable. Callers set that public field directly, and while it is null no listener is
 * called. Every other constant is ignored.
 */
package net.sydalor.android.eventmap;

import android.os.Handler;

import java.util.Set;

import net.sydalor.android.callbacks6.ErrorListener;
import net.sydalor.android.enummaps.EventParser;
import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.events.ViewableEvent;

public final class ViewableEventListener extends EventEmitter {

    /**
     * Starts as null, which blocks all notifications until a value is assigned.
     */
    public Boolean expectedViewable = null;

    public ViewableEventListener(Handler handler) {
        super(handler);
    }

    @Override
    public final void notifyListeners(Enum aEvent, Set listeners, EventParser parameters) {
        // Throws ClassCastException if the constant is not a ViewableEvents value.
        com.longtailvideo.jwplayer.events.types.ViewableEvents event = (com.longtailvideo.jwplayer.events.types.ViewableEvents) aEvent;
        switch (event) {
            case VIEWABLE: {
                ViewableEvent v = (ViewableEvent) parameters;
                // listeners are only notified when the viewability matches the expected value
                if (expectedViewable != null && v.viewable == expectedViewable) {
                    // Every listener in the set is cast to ErrorListener, so any listener of
                    // another type throws ClassCastException partway through the loop.
                    for (ListenerMarker l : (Set<ListenerMarker>) listeners) {
                        ((ErrorListener) l).onError(v);
                    }
                }
            }
                break;
            // Only VIEWABLE has a branch; other constants do nothing.
            default:
                break;
        }
    }
}
