/*
 * Routes seek, seeked and time events to listeners that receive the event object, using the same
 * ad-aware base class as the playback dispatcher n. u0 casts the constant to SeekEvents and the
 * data to the case's class, then calls each listener in the set's iteration order.
 */
package com.longtailvideo.jwplayer.h.a.a;

import android.os.Handler;

import com.longtailvideo.jwplayer.events.types.SeekEvents;

import java.util.Set;

import com.jwplayer.pub.api.events.Event;
import net.sydalor.android.eventmap.AdAwareEventHandler;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.events.SeekEvent;
import net.sydalor.android.events.SeekedEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnSeekListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnSeekedListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnTimeListener;

/**
 * Dispatches seek-related player events to appropriate event listeners
 */
public final class s extends AdAwareEventHandler {

    /**
     * Unlike n, passes an empty SeekEvents array to the base class, alongside the router and the
     * ad dispatcher.
     */
    public s(Handler mainThreadHandler, PlayerEventRouter action, a beginEventHandler) { super(mainThreadHandler, action, beginEventHandler, new SeekEvents[0]); }

    @Override
    public final void u0(Enum event, Set listeners, Event eventData) {
        // A constant of another enum type fails this cast, and a null one throws at the switch.
        switch ((SeekEvents) event) {
            case SEEK: {
                SeekEvent seekEvent = (SeekEvent) eventData;

                for (Object listener : listeners) {
                    ((OnSeekListener) listener).onSeek(seekEvent);
                }

                break;
            }
            case SEEKED: {
                SeekedEvent seekedEvent = (SeekedEvent) eventData;

                for (Object listener : listeners) {
                    ((OnSeekedListener) listener).onSeeked(seekedEvent);
                }

                break;
            }
            // TimeEvent comes from a different package than the seek event classes. eventData must
            // be an instance of it, or the cast throws before any listener runs.
            case TIME: {
                TimeEvent timeEvent = (TimeEvent) eventData;

                for (Object listener : listeners) {
                    ((OnTimeListener) listener).onTime(timeEvent);
                }

                break;
            }
        }
    }
}
