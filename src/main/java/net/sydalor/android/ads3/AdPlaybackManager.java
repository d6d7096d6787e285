/*
 * Tracks one ad schedule for event reporting. It fixes the tag and position, creates an
 * AdBreakTracker sized to the number of breaks, links itself to the ad UI, and wires a viewability
 * listener to the view and ad event sources. Its overrides adjust how the inherited reporter
 * describes pod positions, reacts to errors and builds payloads.
 */
package net.sydalor.android.ads3;

import android.os.Handler;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.jwplayer.pub.api.media.ads.AdPosition;

import io.reactivex.internal.operators.observable.j1;

import java.util.Map;

import net.sydalor.android.events.ViewableEventDispatcher;
import net.sydalor.android.i60.TaskDispatcher;
import net.sydalor.android.tracking.AdBreakTracker;
import net.sydalor.android.eventmap.ViewableEventListener;

public final class AdPlaybackManager extends AdEventReporter {

    public final AdPlayer adUiHolder;
    public final AdPosition position;

    public Ad currentAd;
    public Ad pendingAd = null;

    public boolean started = false;

    public final AdBreakTracker progressTracker;
    public final ViewableEventListener eventHandler;

    public AdPlaybackManager(
            String adTag,
            TaskDispatcher sdkContext,
            com.longtailvideo.jwplayer.h.a.a.a eventBus,
            ViewableEventDispatcher adsDispatcher,
            AdPlayer adUiHolder,
            AdPosition position,
            int totalAdBreaks
    ) {
        super(sdkContext);

        this.tag = adTag;
        this.adUiHolder = adUiHolder;
        this.position = position;

        progressTracker = new AdBreakTracker(this, totalAdBreaks);

        // This back-link lets the ad UI reach this manager; AdsController sets the same field
        // again after construction.
        adUiHolder.playbackManager = this;

        j1 doneCallback = new j1(this, 28);

        ViewableEventListener listener = new ViewableEventListener();

        listener.handler = new Handler();
        listener.viewable = true;
        listener.playing = false;

        // onDone stays null while all four registrations are made and gets the callback only
        // afterwards.
        listener.onDone = null;
        listener.completed = false;

        listener.adEventHandler = eventBus;
        listener.viewableDispatcher = adsDispatcher;

        // The same listener object goes to both sources: once for viewability, and once each for
        // ad complete, pause and play.
        adsDispatcher.S(com.longtailvideo.jwplayer.events.types.ViewableEvents.VIEWABLE, listener);
        eventBus.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_COMPLETE, listener);
        eventBus.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PAUSE, listener);
        eventBus.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PLAY, listener);

        listener.onDone = doneCallback;

        eventHandler = listener;
    }

    @Override
    public final String describePodPosition(AdPodInfo adPodInfo) {
        AdPosition result = this.position;

        // Only an unknown position is derived from the pod; for example, a time offset of 15.0 is
        // passed as "15.0" to AdPosition.fromString.
        if (result == AdPosition.UNKNOWN) {
            result = AdPosition.fromString(Double.toString(adPodInfo.getTimeOffset()));
        }

        return result.toString();
    }

    @Override
    public final void reportError(AdErrorEvent error) {
        super.reportError(error);
        // The tracker is told only after the inherited reporting, and with no ad attached.
        progressTracker.onAdError(null);
    }

    @Override
    public final String buildPayload(Ad ad, Map customParams) {
        // Both inherited fields are set before delegating, so they hold this call's values when
        // the superclass builds the payload.
        progress = adUiHolder.getAdProgress();
        clientId = "GOOGIMA_SDKS";

        return super.buildPayload(ad, customParams);
    }
}
