/*
 * Routes each ad-related event to the listeners registered for it. F takes the event constant, the
 * listener set and the event object, and casts the object to the class that constant implies. It
 * then either calls the matching callback on every listener or, for the event kinds it does not
 * deliver, throws as soon as any listener is present. The Handler is only forwarded to the base
 * class, and nothing here keeps state between calls. The switch has no default, so a constant not
 * listed here is dropped silently.
 */
package com.longtailvideo.jwplayer.h.a.a;

import android.os.Handler;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Set;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnAdErrorListener;
import com.jwplayer.pub.api.events.Event;
import net.sydalor.android.eventmap.EventBase;
import net.sydalor.android.events.AdBreakEndEvent;
import net.sydalor.android.events.AdBreakIgnoredEvent;
import net.sydalor.android.events.AdBreakStartEvent;
import net.sydalor.android.events.AdClickEvent;
import net.sydalor.android.events.AdCompanionsEvent;
import net.sydalor.android.events.AdCompleteEvent;
import net.sydalor.android.events.AdErrorEvent;
import net.sydalor.android.events.AdImpressionEvent;
import net.sydalor.android.events.AdLoadedEvent;
import net.sydalor.android.events.AdLoadedXmlEvent;
import net.sydalor.android.events.AdMetaEvent;
import net.sydalor.android.events.AdPauseEvent;
import net.sydalor.android.events.AdPlayEvent;
import net.sydalor.android.events.AdRequestEvent;
import net.sydalor.android.events.AdScheduleEvent;
import net.sydalor.android.events.AdSkippedEvent;
import net.sydalor.android.events.AdStartedEvent;
import net.sydalor.android.events.AdTimeEvent;
import net.sydalor.android.events.AdViewableImpressionEvent;
import net.sydalor.android.events.AdWarningEvent;
import net.sydalor.android.events.BeforeCompleteEvent;
import net.sydalor.android.events.BeforePlayEvent;
import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.jwads.JwOmidAdapter;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnAdBreakEndListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnAdBreakStartListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnAdCompleteListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnAdImpressionListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnAdPauseListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnAdPlayListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnAdSkippedListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnAdTimeListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnBeforePlayListener;
import net.sydalor.android.playerui2.JwAdController;

/**
 * Dispatches Ad events to appropriate listener functions
 */
public final class a extends EventBase {

    public a(Handler handler) { super(handler); }

    /**
     * The event must be an AdEvents constant: one of another enum type fails the cast with
     * ClassCastException, and a null one throws NullPointerException at the switch. eventData is
     * cast to the case's class before any listener is touched, so a mismatched object throws even
     * when the set is empty.
     */
    @Override
    public final void F(Enum event, Set listeners, Event eventData) {
        switch ((com.longtailvideo.jwplayer.events.types.AdEvents) event) {
            case AD_BREAK_START: {
                AdBreakStartEvent adBreakStartEvent = (AdBreakStartEvent) eventData;

                // Listeners are called one after another inside F, in the set's iteration order;
                // if one throws, the ones after it are not called for this event.
                for (Object listener : listeners) {
                    ((OnAdBreakStartListener) listener).onAdBreakStart(adBreakStartEvent);
                }

                break;
            }
            case AD_BREAK_END: {
                AdBreakEndEvent adBreakEndEvent = (AdBreakEndEvent) eventData;

                for (Object listener : listeners) {
                    ((OnAdBreakEndListener) listener).onAdBreakEnd(adBreakEndEvent);
                }

                break;
            }
            case AD_BREAK_IGNORED: {
                AdBreakIgnoredEvent adBreakIgnoredEvent = (AdBreakIgnoredEvent) eventData;

                // Listeners of this kind are never called. With an empty set the case simply
                // breaks; otherwise the exception that the helper's f builds from the first
                // listener the iterator yields is thrown, and no other listener is reached.
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator.next());
                }

                break;
            }
            case AD_CLICK: {
                AdClickEvent adClickEvent = (AdClickEvent) eventData;

                // Unlike the other delivering cases, a click reaches listeners through
                // onUserInteraction, and every listener in the set must be of the adapter type
                // named in the cast.
                for (Object listener : listeners) {
                    ((JwOmidAdapter) listener).onUserInteraction(adClickEvent);
                }

                break;
            }
            case AD_COMPANIONS: {
                AdCompanionsEvent adCompanionsEvent = (AdCompanionsEvent) eventData;

                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator.next());
                }

                break;
            }
            case AD_COMPLETE: {
                AdCompleteEvent adCompleteEvent = (AdCompleteEvent) eventData;

                for (Object listener : listeners) {
                    ((OnAdCompleteListener) listener).onAdComplete(adCompleteEvent);
                }

                break;
            }
            // Each listener is cast and called; the cast fails for a listener of the
            // wrong type.
            case AD_ERROR: {
                AdErrorEvent adErrorEvent = (AdErrorEvent) eventData;

                for (Object listener : listeners) {
                    ((OnAdErrorListener) listener).onAdError(adErrorEvent);
                }

                break;
            }
            case AD_WARNING: {
                AdWarningEvent adWarningEvent = (AdWarningEvent) eventData;

                // AD_WARNING follows the same throw-on-any-listener rule, although AD_ERROR just
                // above delivers to its listeners.
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator.next());
                }

                break;
            }
            case AD_IMPRESSION: {
                AdImpressionEvent adImpressionEvent = (AdImpressionEvent) eventData;

                for (Object listener : listeners) {
                    ((OnAdImpressionListener) listener).onAdImpression(adImpressionEvent);
                }

                break;
            }
            case AD_META: {
                AdMetaEvent adMetaEvent = (AdMetaEvent) eventData;

                // Each listener is treated as an ad controller, and its skip message, skip text
                // and skip offset are refreshed from this one event.
                for (Object listener : listeners) {
                    JwAdController jwAdController = (JwAdController) listener;

                    // getClass() throws NullPointerException for a null entry before any field of
                    // the controller is read or written.
                    jwAdController.getClass();
                    int skipOffset = adMetaEvent.skipOffset;
                    jwAdController.setAdMessage(jwAdController.adMessage);
                    String string = jwAdController.skipMessage;
                    // An empty or null custom skip message falls back to the default. Otherwise
                    // every standalone word xx, in any letter case, and every %d becomes the
                    // positional placeholder %1$d. For example, "Skip in XX" turns into "Skip in
                    // %1$d", while "xxl" stays as it is because the pattern requires word
                    // boundaries.
                    jwAdController.skipMessageText.l(TextUtils.isEmpty(string) ? jwAdController.defaultSkipMessage : string.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
                    String str = jwAdController.skipText;
                    // The skip button text goes through the same empty check, default fallback and
                    // placeholder rewrite as the message above.
                    jwAdController.skipTextValue.l(TextUtils.isEmpty(str) ? jwAdController.defaultSkipText : str.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
                    // The offset from the event is passed on as read; the two strings above carry
                    // only the placeholder, not the number itself.
                    jwAdController.skipOffsetSeconds.l(skipOffset);
                }

                break;
            }
            case AD_PAUSE: {
                AdPauseEvent adPauseEvent = (AdPauseEvent) eventData;

                for (Object listener : listeners) {
                    ((OnAdPauseListener) listener).onAdPause(adPauseEvent);
                }

                break;
            }
            case AD_LOADED: {
                AdLoadedEvent adLoadedEvent = (AdLoadedEvent) eventData;

                // Neither load event, plain or XML, is delivered; both throw when a listener is
                // registered.
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator.next());
                }

                break;
            }
            case AD_LOADED_XML: {
                AdLoadedXmlEvent adLoadedXmlEvent = (AdLoadedXmlEvent) eventData;

                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator.next());
                }

                break;
            }
            case AD_PLAY: {
                AdPlayEvent adPlayEvent = (AdPlayEvent) eventData;

                for (Object listener : listeners) {
                    ((OnAdPlayListener) listener).onAdPlay(adPlayEvent);
                }

                break;
            }
            case AD_REQUEST: {
                AdRequestEvent adRequestEvent = (AdRequestEvent) eventData;

                // Request and schedule events take the same throwing path.
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator.next());
                }

                break;
            }
            case AD_SCHEDULE: {
                AdScheduleEvent adScheduleEvent = (AdScheduleEvent) eventData;

                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator.next());
                }

                break;
            }
            case AD_SKIPPED: {
                AdSkippedEvent adSkippedEvent = (AdSkippedEvent) eventData;

                for (Object listener : listeners) {
                    ((OnAdSkippedListener) listener).onAdSkipped(adSkippedEvent);
                }

                break;
            }
            case AD_STARTED: {
                AdStartedEvent adStartedEvent = (AdStartedEvent) eventData;

                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator.next());
                }

                break;
            }
            case AD_TIME: {
                AdTimeEvent adTimeEvent = (AdTimeEvent) eventData;

                for (Object listener : listeners) {
                    ((OnAdTimeListener) listener).onAdTime(adTimeEvent);
                }

                break;
            }
            case BEFORE_PLAY: {
                BeforePlayEvent beforePlayEvent = (BeforePlayEvent) eventData;

                // onBeforePlay takes no argument, so the BeforePlayEvent cast only checks the
                // object's type, and the object is then unused.
                for (Object listener : listeners) {
                    ((OnBeforePlayListener) listener).onBeforePlay();
                }

                break;
            }
            case BEFORE_COMPLETE: {
                BeforeCompleteEvent beforeCompleteEvent = (BeforeCompleteEvent) eventData;

                // BEFORE_COMPLETE throws for any registered listener, unlike BEFORE_PLAY just
                // above, which calls its listeners.
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator.next());
                }

                break;
            }
            case AD_VIEWABLE_IMPRESSION: {
                AdViewableImpressionEvent adViewableImpressionEvent = (AdViewableImpressionEvent) eventData;

                // The last case also throws for any listener; its cast event object is never read.
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator.next());
                }
                break;
            }
        }
    }
}
