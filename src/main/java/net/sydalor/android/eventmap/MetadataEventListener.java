/*
 * Sends the player's metadata events to registered listeners. The constructor passes everything up
 * to AdAwareEventHandler, and onEvent is then called with the event constant, the listener set and
 * the parsed parameters. onEvent handles two constants, METADATA_CUE_PARSED and META. For either
 * one, it casts the parameters to the matching event type and acts only on the first listener the
 * iterator returns.
 */
package net.sydalor.android.eventmap;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

import net.sydalor.android.enummaps.EventParser;
import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.events.MetaEvent;
import net.sydalor.android.events.MetadataCueEvent;

public final class MetadataEventListener extends AdAwareEventHandler {

    /**
     * Handles the {@link com.longtailvideo.jwplayer.events.types.MetadataEvents metadata} events.
     *
     * @param handler top level handler
     * @param router pre-initialized player event router
     * @param eventHandler pre-initialized event handler
     */
    public MetadataEventListener(Handler handler, PlayerEventRouter router, com.longtailvideo.jwplayer.h.a.a.a eventHandler) {
        // Passes a zero-length MetadataEvents array to the superclass, so this class itself names
        // no constants there.
        super(handler, router, eventHandler, new com.longtailvideo.jwplayer.events.types.MetadataEvents[0]);
    }

    @Override
    public final void onEvent(Enum aEvent, Set listeners, EventParser parameters) {
        // Throws ClassCastException if aEvent is not a MetadataEvents constant, before any branch
        // is chosen.
        com.longtailvideo.jwplayer.events.types.MetadataEvents event = (com.longtailvideo.jwplayer.events.types.MetadataEvents) aEvent;
        switch (event) {
            case METADATA_CUE_PARSED: {
                // The cast fails with ClassCastException if the parser passed for this constant is
                // not a MetadataCueEvent.
                MetadataCueEvent evt = (MetadataCueEvent) parameters;
                Iterator iterator = listeners.iterator();
                // the first registered listener ends in an exception
                if (iterator.hasNext()) {
                    throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator.next());
                }
                // With an empty listener set, no exception is thrown and control falls through to
                // this break.
                break;
            }
            case META: {
                MetaEvent evt2 = (MetaEvent) parameters;
                Iterator iterator = listeners.iterator();
                // Only the first element in the Set's iteration order is reached, because the
                // throw ends the method.
                if (iterator.hasNext()) {
                    throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator.next());
                }
                break;
            }
            // Other metadata constants are ignored without touching the listeners.
            default:
                break;
        }
    }
}
