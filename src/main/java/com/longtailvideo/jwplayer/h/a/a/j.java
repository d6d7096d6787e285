/*
 * Routes setup events to their listeners. F casts the data to the class that matches the constant,
 * then calls the callback on each listener in the set's iteration order. A listener of the wrong
 * interface throws ClassCastException, which stops delivery to the listeners after it.
 */
package com.longtailvideo.jwplayer.h.a.a;

import android.os.Handler;

import com.longtailvideo.jwplayer.events.types.SetupEvents;

import java.util.Set;

import com.jwplayer.pub.api.events.Event;
import net.sydalor.android.eventmap.EventBase;
import net.sydalor.android.events.ReadyEvent;
import net.sydalor.android.events.SetupErrorEvent;
import net.sydalor.android.callbacks6.ReadyListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnSetupErrorListener;
import net.sydalor.android.events.PlayerSetupEvent;
import net.sydalor.android.playerevents.SetupListener;

/**
 * Dispatches setup events to appropriate listeners.
 */
public final class j extends EventBase {

    public j(Handler handler) {
        super(handler);
    }

    @Override
    public final void F(Enum event, Set listeners, Event eventData) {
        // A constant of another enum type fails this cast, and a null one throws at the switch;
        // there is no default branch.
        switch ((SetupEvents) event) {
            case SETUP: {
                PlayerSetupEvent playerSetupEvent = (PlayerSetupEvent) eventData;

                for (Object listener : listeners) {

                    ((SetupListener) listener).onSetup(playerSetupEvent);
                }

                break;
            }
            case SETUP_ERROR: {
                SetupErrorEvent setupErrorEvent = (SetupErrorEvent) eventData;

                for (Object listener : listeners) {
                    ((OnSetupErrorListener) listener).onSetupError(setupErrorEvent);
                }

                break;
            }
            case READY: {
                ReadyEvent readyEvent = (ReadyEvent) eventData;

                // onReady takes no argument, so the ReadyEvent cast only checks the object's type.
                for (Object listener : listeners) {
                    ((ReadyListener) listener).onReady();
                }

                break;
            }
        }
    }

}
