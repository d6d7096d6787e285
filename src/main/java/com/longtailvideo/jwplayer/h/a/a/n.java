/*
 * Routes playback events such as play, pause, buffer, complete, error and idle to listener
 * callbacks. It is built on the ad-aware base class, together with the main-thread handler, a
 * player event router and the ad dispatcher from a. u0 casts the data to the class that matches
 * the constant and calls each listener's callback in turn. Several callbacks take no argument, so
 * their event object is only type-checked. WARNING is never delivered: any registered listener
 * makes it throw.
 */
package com.longtailvideo.jwplayer.h.a.a;

import android.os.Handler;

import com.longtailvideo.jwplayer.events.types.PlaybackEvents;

import java.util.Iterator;
import java.util.Set;

import com.jwplayer.pub.api.events.Event;
import net.sydalor.android.eventmap.AdAwareEventHandler;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.events.BufferEvent;
import net.sydalor.android.events.CompleteEvent;
import net.sydalor.android.events.ErrorEvent;
import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.events.FirstFrameEvent;
import net.sydalor.android.events.IdleEvent;
import net.sydalor.android.events.PauseEvent;
import net.sydalor.android.events.PlayEvent;
import net.sydalor.android.events.PlaybackRateChangedEvent;
import net.sydalor.android.events.WarningEvent;
import net.sydalor.android.callbacks6.BufferListener;
import net.sydalor.android.callbacks6.CompletionListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnErrorListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnFirstFrameListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnIdleListener;
import net.sydalor.android.callbacks6.PauseListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlayListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlaybackRateChangedListener;

/**
 * Dispatches playback-related events to appropriate listener functions
 */
public final class n extends AdAwareEventHandler {
    /**
     * ERROR and WARNING are the two PlaybackEvents passed to the base class in its array argument,
     * next to the router and the ad dispatcher. The seek dispatcher s passes an empty array of its
     * own enum in the same place.
     */
    public n(Handler mainThreadHandler, PlayerEventRouter root, a ad) { super(mainThreadHandler, root, ad,
            new PlaybackEvents[]{PlaybackEvents.ERROR, PlaybackEvents.WARNING}); }

    @Override
    public final void u0(Enum event, Set listeners, Event eventData) {

        // A constant of another enum type fails this cast, and a null one throws at the switch.
        // With no default branch, an unlisted constant does nothing.
        switch ((PlaybackEvents) event) {
            case PLAY: {
                PlayEvent playEvent = (PlayEvent) eventData;

                for (Object listener : listeners) {
                    ((OnPlayListener) listener).onPlay(playEvent);
                }

                break;
            }
            case PAUSE: {
                PauseEvent pauseEvent = (PauseEvent) eventData;

                // onPause takes no argument, as do onFirstFrame, onBuffer, onComplete and onIdle
                // below, so these listeners learn only that the event happened.
                for (Object listener : listeners) {
                    ((PauseListener) listener).onPause();
                }

                break;
            }
            case FIRST_FRAME: {
                FirstFrameEvent firstFrameEvent = (FirstFrameEvent) eventData;

                for (Object listener : listeners) {
                    ((OnFirstFrameListener) listener).onFirstFrame();
                }

                break;
            }
            case BUFFER: {
                BufferEvent bufferEvent = (BufferEvent) eventData;

                for (Object listener : listeners) {
                    ((BufferListener) listener).onBuffer();
                }

                break;
            }
            case COMPLETE: {
                CompleteEvent completeEvent = (CompleteEvent) eventData;

                for (Object listener : listeners) {
                    ((CompletionListener) listener).onComplete();
                }

                break;
            }
            case ERROR: {
                ErrorEvent errorEvent = (ErrorEvent) eventData;

                // Every listener in the set must be an error listener. A cast failure or a
                // throwing callback stops the loop, and the listeners after it miss the error.
                for (Object listener : listeners) {
                    ((OnErrorListener) listener).onError(errorEvent);
                }
                break;
            }
            case WARNING: {
                WarningEvent warningEvent = (WarningEvent) eventData;

                // Only the first listener matters: the helper's f builds an exception from it and
                // the case throws it. An empty set simply breaks.
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator.next());
                }

                break;
            }
            case IDLE: {
                IdleEvent idleEvent = (IdleEvent) eventData;

                for (Object listener : listeners) {
                    ((OnIdleListener) listener).onIdle();
                }

                break;
            }
            case PLAYBACK_RATE_CHANGED: {
                PlaybackRateChangedEvent playbackRateChangedEvent = (PlaybackRateChangedEvent) eventData;

                // The rate change is the last case, and it passes its event object through whole,
                // as PLAY and ERROR do.
                for (Object listener : listeners) {
                    ((OnPlaybackRateChangedListener) listener).onPlaybackRateChanged(playbackRateChangedEvent);
                }

                break;
            }
        }
    }
}
