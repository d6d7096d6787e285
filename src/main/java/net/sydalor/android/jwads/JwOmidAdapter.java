/*
 * Bridges JW Player ad, volume, fullscreen and setup events to an Open Measurement ad session for
 * VAST ads. The constructor subscribes this adapter to each event source, loads the measurement
 * script from a raw resource and builds the partner identity, and onDestroy removes those
 * subscriptions again. A setup event resets per-ad state and reads mute, autostart and the OMID
 * settings. An impression then builds the session, registers the player's view tree as friendly
 * obstructions, sends the loaded event and replays the events queued before that point. Until then
 * the playback handlers queue a DeferredAction instead of sending, complete and skip close the
 * session, and handlers other than onTrack send or queue only while canTrack holds.
 */
package net.sydalor.android.jwads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.iab.omid.library.jwplayer.Omid;
import com.iab.omid.library.jwplayer.a.r;
import com.iab.omid.library.jwplayer.adsession.AdEvents;
import com.iab.omid.library.jwplayer.adsession.AdSessionConfiguration;
import com.iab.omid.library.jwplayer.adsession.AdSessionContext;
import com.iab.omid.library.jwplayer.adsession.AdSessionContextType;
import com.iab.omid.library.jwplayer.adsession.CreativeType;
import com.iab.omid.library.jwplayer.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.jwplayer.adsession.ImpressionType;
import com.iab.omid.library.jwplayer.adsession.Owner;
import com.iab.omid.library.jwplayer.adsession.Partner;
import com.iab.omid.library.jwplayer.adsession.VerificationScriptResource;
import com.iab.omid.library.jwplayer.adsession.media.InteractionType;
import com.iab.omid.library.jwplayer.adsession.media.MediaEvents;
import com.iab.omid.library.jwplayer.adsession.media.Position;
import com.iab.omid.library.jwplayer.adsession.media.VastProperties;
import com.iab.omid.library.jwplayer.h.g;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.events.types.FullscreenEvents;
import com.longtailvideo.jwplayer.events.types.VolumeEvents;
import com.longtailvideo.jwplayer.vast.a.h;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mnn.Android.R;

import net.sydalor.android.actions.DeferredAction;
import net.sydalor.android.analytics2.CallbackFactory;
import net.sydalor.android.analytics2.TimerFactory;
import net.sydalor.android.ads6.AdVerification;
import net.sydalor.android.ads6.AdvertisingConfig;
import net.sydalor.android.ads6.BaseAdConfig;
import net.sydalor.android.ads6.OmidConfig;
import net.sydalor.android.events.AdClickEvent;
import net.sydalor.android.events.AdCompleteEvent;
import net.sydalor.android.events.AdCompleteEvent2;
import net.sydalor.android.events.AdImpressionEvent;
import net.sydalor.android.events.AdPauseEvent;
import net.sydalor.android.events.AdSkippedEvent;
import net.sydalor.android.events.AdTimeEvent;
import net.sydalor.android.events.FullscreenEvent;
import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.events.MuteEvent;
import net.sydalor.android.events.VolumeEvent;
import net.sydalor.android.internal.Throwables;
import net.sydalor.android.observers.DestroyObserver;
import net.sydalor.android.callbacks6.FrameListener;
import net.sydalor.android.callbacks6.TrackListener;
import net.sydalor.android.callbacks6.PauseListener;
import net.sydalor.android.callbacks6.LoadListener;
import net.sydalor.android.callbacks6.SkipListener;
import net.sydalor.android.callbacks6.StopListener;
import net.sydalor.android.callbacks6.CueListener;
import net.sydalor.android.callbacks6.DropListener;
import net.sydalor.android.callbacks6.ConnectListener;
import net.sydalor.android.registry.AssetRegistry;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.setup.SetupEvent;
import net.sydalor.android.setup.SetupListener;
import net.sydalor.android.tasks.DeferredTaskQueue;

import org.json.JSONObject;

/**
 * Match the handlers by parameter type and by the event they send: onDrop takes ad time, onTrack
 * the impression, onFrame AdCompleteEvent (complete), onCue AdSkippedEvent, onLoad
 * AdCompleteEvent2 (pause), onSkip AdPauseEvent (resume), onStop fullscreen, onPause volume and
 * onConnect mute.
 */
public final class JwOmidAdapter implements SetupListener, DestroyObserver, FrameListener, TrackListener, LoadListener, SkipListener, CueListener, DropListener, StopListener, ConnectListener, PauseListener, ListenerMarker {
    /**
     * Built once in the constructor with the name Jwplayer and the given version prefixed by
     * android-, then passed into every AdSessionContext that onTrack builds.
     */
    public final Partner partner;
    /**
     * Text read from the raw resource; while it is null or empty, canTrack is false and onTrack
     * takes its error-reporting branch.
     */
    public String omSdkScript;
    /**
     * Created in onTrack together with adSession, and used by every playback handler once
     * sessionReady is set.
     */
    public MediaEvents mediaEvents;
    /**
     * Used only for the impression in onDrop's START case and for the loaded event in onTrack.
     */
    public AdEvents adEvents;
    /**
     * Non-null from the moment onTrack builds a session until complete, skip or reset closes it.
     */
    public r adSession;
    public final AssetRegistry obstructions;
    public com.longtailvideo.jwplayer.h.a.a.a adEventSource;
    public com.longtailvideo.jwplayer.h.a.a.j setupEventSource;
    public PlayerEventRouter volumeEventSource;
    public PlayerEventRouter fullscreenEventSource;
    public JWPlayerView playerView;
    public AdErrorHandler trackingSender;
    public Context context;
    /**
     * Highest quartile value already sent for the current ad; onDrop only replaces it with a
     * constant of higher ordinal.
     */
    public h quartile = h.UNKNOWN;
    /**
     * Set by ad time and impression events and cleared by skip and complete; the fullscreen,
     * volume and mute handlers ignore events while it is false.
     */
    public boolean adStarted = false;
    /**
     * False until onTrack has sent the loaded event; while it is false, handlers queue a
     * DeferredAction rather than calling into the session.
     */
    public boolean sessionReady = false;
    /**
     * Event volume divided by 100; it keeps its value while muted, so unmuting restores the last
     * level.
     */
    public float volume = 1.0F;
    public boolean muted = false;
    /**
     * True when the last impression carried at least one verification, and one of the conditions
     * checked by canTrack.
     */
    public boolean hasResources = false;
    /**
     * Holds 1 or 3 in this class: it becomes 3 when the script fails to load, or when reset finds
     * it absent, and the value is passed to reportError for verification URLs.
     */
    public int sessionState;
    public boolean autostart;
    /**
     * Read from the advertising config only for a VAST ad client; otherwise it stays null, which
     * keeps canTrack false.
     */
    public OmidConfig omidConfig;
    /**
     * Collects DeferredActions while sessionReady is false; onTrack replays and clears it, and
     * reset clears it.
     */
    public final DeferredTaskQueue deferredTasks;

    /**
     * Each S registration made here has a matching T call in onDestroy. The script is loaded
     * before Omid.activate, and a failed load sets sessionState to 3 instead of throwing.
     */
    public JwOmidAdapter(JWPlayerView playerView, String partnerVersion, Context context, com.longtailvideo.jwplayer.h.a.a.a adEventSource, PlayerEventRouter volumeEventSource, PlayerEventRouter fullscreenEventSource, com.longtailvideo.jwplayer.h.a.a.j setupEventSource, AdErrorHandler errorHandler, com.jwplayer.lifecycle.LifecycleEventDispatcher lcEventSource, TimerFactory timerFactory, net.sydalor.android.analytics2.FlagSupplier flagSupplier, net.sydalor.android.dispatch.EventDispatcher eventDispatcher, DeferredTaskQueue deferredTaskQueue, AssetRegistry assetRegistry, CallbackFactory callbackFactory) {

        // Starting state; loadOmSdkScript below may replace it with 3.
        this.sessionState = 1;
        this.autostart = false;
        this.playerView = playerView;
        this.context = context;
        this.adEventSource = adEventSource;
        this.obstructions = assetRegistry;
        adEventSource.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PLAY, this);
        adEventSource.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PAUSE, this);
        adEventSource.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_CLICK, this);
        adEventSource.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_IMPRESSION, this);
        adEventSource.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_TIME, this);
        adEventSource.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_COMPLETE, this);
        this.volumeEventSource = volumeEventSource;
        volumeEventSource.S(VolumeEvents.VOLUME, this);
        volumeEventSource.S(VolumeEvents.MUTE, this);
        this.fullscreenEventSource = fullscreenEventSource;
        fullscreenEventSource.S(FullscreenEvents.FULLSCREEN, this);
        this.setupEventSource = setupEventSource;
        setupEventSource.S(com.longtailvideo.jwplayer.events.types.SetupEvents.SETUP, this);
        this.trackingSender = errorHandler;
        lcEventSource.addObserver(com.jwplayer.lifecycle.a.ON_DESTROY, this);
        this.deferredTasks = deferredTaskQueue;
        // Reads through this.context, so that field must already be assigned; read errors are
        // caught inside.
        this.loadOmSdkScript();
        Omid.activate(this.context);
        // The partner version is the argument with android- prepended.
        partnerVersion = "android-" + partnerVersion;
        g.a("Jwplayer", "Name is null or empty");
        g.a(partnerVersion, "Version is null or empty");
        this.partner = new Partner("Jwplayer", partnerVersion);
    }

    /**
     * Closes any open session and puts every per-ad field back to its starting value; called on
     * each setup and on destroy.
     */
    public final void reset() {
        if (this.adSession != null) {
            // Runs only while a session is open: mediaEvents.a() comes before adSession.b(), the
            // same order used by the skip handler, and then all three references are dropped.
            this.mediaEvents.a();
            this.adSession.b();
            this.adSession = null;
            this.mediaEvents = null;
            this.adEvents = null;
        }

        this.quartile = h.UNKNOWN;
        this.adStarted = false;
        this.sessionReady = false;
        this.volume = 1.0F;
        this.muted = false;
        this.omidConfig = null;
        // Gives 1 when script content is present and 3 when it is null or empty, so later
        // reportError calls reflect whether the script is loaded.
        this.sessionState = this.omSdkScript != null && !this.omSdkScript.isEmpty() ? 1 : 3;
        this.autostart = false;
        // Drops events queued for the previous ad so they are never replayed into a new session.
        this.deferredTasks.tasks.clear();
    }

    @Override
    public final void onPlayerConfig(SetupEvent setupEvent) {
        PlayerConfig playerConfig = setupEvent.playerConfig;
        // A missing script is read again here, so a setup that follows a failed load can recover;
        // reset then derives sessionState from the result.
        if (this.omSdkScript == null || this.omSdkScript.isEmpty()) {
            this.loadOmSdkScript();
        }

        this.reset();
        this.muted = playerConfig.getMute();
        this.autostart = playerConfig.getAutostart();
        BaseAdConfig adConfig = playerConfig.getAdvertisingConfig();
        // Only a VAST client supplies OMID settings, and the cast assumes its config is an
        // AdvertisingConfig. Any other client leaves omidConfig null after reset, so canTrack
        // stays false.
        if (adConfig != null && adConfig.getAdClient() == AdClient.VAST) {
            this.omidConfig = ((AdvertisingConfig)adConfig).getOmidConfig();
        }
    }

    /**
     * Unlike most handlers here, it does not check adStarted. It sends adUserInteraction with type
     * CLICK, or queues the click as action 13 until the session is ready.
     */
    public final void onUserInteraction(AdClickEvent event) {
        if (this.canTrack()) {
            if (!this.sessionReady) {
                DeferredAction task = new DeferredAction(13, this, event);
                this.deferredTasks.enqueue(task);
            }
            else {
                MediaEvents adEvents = this.mediaEvents;
                g.a(InteractionType.CLICK, "InteractionType is null");
                g.b(adEvents.a);
                JSONObject props = new JSONObject();
                // The payload is a JSON object holding a single interactionType key.
                com.iab.omid.library.jwplayer.h.c.a(props, "interactionType", InteractionType.CLICK);
                adEvents.a.c_3.a("adUserInteraction", props);
            }

        }
    }

    @Override
    public final void onStop(FullscreenEvent event) {
        if (this.canTrack() && this.adStarted) {
            if (!this.sessionReady) {
                // Queued as action 19 and run again when onTrack finishes building the session.
                DeferredAction task = new DeferredAction(19, this, event);
                this.deferredTasks.enqueue(task);
            }
            else {
                MediaEvents adEvents = this.mediaEvents;
                com.iab.omid.library.jwplayer.adsession.media.PlayerState playerState = event.fullscreen ? com.iab.omid.library.jwplayer.adsession.media.PlayerState.FULLSCREEN : com.iab.omid.library.jwplayer.adsession.media.PlayerState.NORMAL;
                g.a(playerState, "PlayerState is null");
                g.b(adEvents.a);
                JSONObject props = new JSONObject();
                com.iab.omid.library.jwplayer.h.c.a(props, "state", playerState);
                adEvents.a.c_3.a("playerStateChange", props);
            }

        }
    }

    @Override
    public final void onPause(VolumeEvent event) {
        if (this.canTrack() && this.adStarted) {
            if (!this.sessionReady) {
                DeferredAction task = new DeferredAction(18, this, event);
                this.deferredTasks.enqueue(task);
            }
            else {
                // Example: an event volume of 40 gives 0.4. When muted the session receives 0.0F,
                // but the field keeps 0.4 so that unmuting can send it.
                this.volume = ((float)event.volume / 100.0F);
                this.mediaEvents.b(this.muted ? 0.0F : this.volume);
            }

        }
    }

    @Override
    public final void onCue(AdSkippedEvent event) {
        // Cleared even when tracking is off, so fullscreen, volume and mute events that arrive
        // after a skip are ignored.
        this.adStarted = false;
        if (this.canTrack()) {
            if (!this.sessionReady) {
                DeferredAction task = new DeferredAction(14, this, event);
                this.deferredTasks.enqueue(task);
            }
            else {
                // mediaEvents and adEvents keep their old objects here; the next onTrack replaces
                // them.
                this.mediaEvents.a();
                this.adSession.b();
                this.adSession = null;
                this.quartile = h.UNKNOWN;
                this.adStarted = false;
                this.sessionReady = false;
            }

        }
    }

    /**
     * Reads the whole raw resource into a string. On any exception it prints the trace and sets
     * sessionState to 3, leaving omSdkScript as it was.
     */
    public final void loadOmSdkScript() {
        try {
            InputStream inputStream = this.context.getResources().openRawResource(R.raw.omsdk_v1);
            String noMetaChars;

            try {
                // The buffer is sized from available() and filled by a single read; size is the
                // count that read returned.
                byte[] buffer = new byte[inputStream.available()];
                int size = inputStream.read(buffer);
                noMetaChars = new String(buffer, 0, size, StandardCharsets.UTF_8);
            }
            catch (Throwable readError) {
                // Closes the stream before rethrowing; a failure while closing is attached as
                // suppressed, so the read error is the one that propagates.
                try {
                    inputStream.close();
                }
                catch (Throwable closeError) {
                    readError.addSuppressed(closeError);
                }

                throw readError;
            }

            inputStream.close();
            // Assigned only after both the read and the close succeed.
            this.omSdkScript = noMetaChars;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            this.sessionState = 3;
        }

    }

    @Override
    public final void onDrop(AdTimeEvent event) {
        // Set before the tracking check, so every ad time event marks the ad as playing.
        this.adStarted = true;
        if (this.canTrack()) {
            double duration = event.duration;
            double position = event.position;
            // A zero duration skips the event, which also avoids a division by zero.
            if (duration != 0.0D) {
                double pos = position / duration;
                h newQuartile;
                // Each test allows a 1e-6 margin: pos below 0 gives UNKNOWN, below 0.25 START,
                // below 0.5 FIRST, below 0.75 SECOND, and anything else THIRD. Example: position 8
                // of 30 gives pos 0.267, which is not START because 0.25 - 0.267 is negative, but
                // is FIRST because 0.5 - 0.267 exceeds 1e-6. Position 0 gives START.
                if (0.0D - pos > 1.0E-6D) {
                    newQuartile = h.UNKNOWN;
                }
                else if (0.25D - pos > 1.0E-6D) {
                    newQuartile = h.START;
                }
                else if (0.5D - pos > 1.0E-6D) {
                    newQuartile = h.FIRST;
                }
                else if (0.75D - pos > 1.0E-6D) {
                    newQuartile = h.SECOND;
                }
                else {
                    newQuartile = h.THIRD;
                }

                // Acts only on a move to a higher ordinal, so repeated ticks within one quartile
                // or a seek backward send nothing. Skipped quartiles are not filled in: a jump
                // from START straight to THIRD sends only thirdQuartile.
                if (newQuartile != this.quartile && newQuartile.ordinal() > this.quartile.ordinal()) {
                    if (!this.sessionReady) {
                        // Queued as action 12 without updating quartile, so the replay computes
                        // the same quartile again and passes this check.
                        DeferredAction task = new DeferredAction(12, this, event);
                        this.deferredTasks.enqueue(task);
                        return;
                    }

                    switch(newQuartile) {
                        case START: {
                            // Starts the session if needed and publishes the impression once
                            AdEvents impressionEvents = this.adEvents;
                            g.a(impressionEvents.a);
                            g.c(impressionEvents.a);
                            // Any exception from a() is swallowed. g() is tested again below, and
                            // if it is still false the impression is skipped while start is still
                            // sent.
                            if (!impressionEvents.a.g()) {
                                try {
                                    impressionEvents.a.a();
                                }
                                catch (Exception ignored) {
                                }
                            }
                            if (impressionEvents.a.g()) {
                                r session = impressionEvents.a;
                                // g_2 is set once the impression has been published, so a second
                                // publish throws here.
                                if (session.g_2) {
                                    throw new IllegalStateException("Impression event can only be sent once");
                                }
                                Object[] args = new Object[1];
                                com.iab.omid.library.jwplayer.g.a publisher = session.c_3;
                                com.iab.omid.library.jwplayer.d.h bridge = com.iab.omid.library.jwplayer.d.h.a();
                                WebView webView = publisher.c();
                                args[0] = publisher.a_4;
                                bridge.a(webView, "publishImpressionEvent", args);
                                session.g_2 = true;
                            }
                            MediaEvents adEvents = this.mediaEvents;
                            float adDuration = (float)duration;
                            float videoVolume = this.volume;
                            // duration is nonzero at this point, but a negative value gets past
                            // the earlier check and throws out of onDrop here.
                            if (adDuration <= 0.0F) {
                                throw new IllegalArgumentException("Invalid Media duration");
                            }

                            MediaEvents.a(videoVolume);
                            g.b(adEvents.a);
                            JSONObject properties = new JSONObject();
                            com.iab.omid.library.jwplayer.h.c.a(properties, "duration", adDuration);
                            // mediaPlayerVolume comes from the volume field, which is 1.0 until a
                            // volume event arrives; the muted flag is not applied to it here.
                            com.iab.omid.library.jwplayer.h.c.a(properties, "mediaPlayerVolume", videoVolume);
                            com.iab.omid.library.jwplayer.h.c.a(properties, "deviceVolume", com.iab.omid.library.jwplayer.d.i.a().a);
                            adEvents.a.c_3.a("start", properties);
                            break;
                        }
                        case FIRST: {
                            MediaEvents adEvents = this.mediaEvents;
                            g.b(adEvents.a);
                            adEvents.a.c_3.a("firstQuartile", null);
                            break;
                        }
                        case SECOND: {
                            MediaEvents adEvents = this.mediaEvents;
                            g.b(adEvents.a);
                            adEvents.a.c_3.a("midpoint", null);
                            break;
                        }
                        case THIRD: {
                            MediaEvents adEvents = this.mediaEvents;
                            g.b(adEvents.a);
                            adEvents.a.c_3.a("thirdQuartile", null);
                            break;
                        }
                        default:
                            break;
                    }

                    // Recorded only after the event is sent; if a send throws, the quartile is
                    // unchanged and the next tick tries again.
                    this.quartile = newQuartile;
                }
            }

        }
    }


    @Override
    public final void onConnect(MuteEvent event) {
        if (this.canTrack() && this.adStarted) {
            if (!this.sessionReady) {
                // Queued as action 15; the mute flag itself is updated only when the action runs.
                DeferredAction task = new DeferredAction(15, this, event);
                this.deferredTasks.enqueue(task);
            }
            else {
                this.muted = event.mute;
                this.mediaEvents.b(this.muted ? 0.0F : this.volume);
            }

        }
    }

    @Override
    public final void onLoad(AdCompleteEvent2 event) {
        if (this.canTrack()) {
            if (!this.sessionReady) {
                DeferredAction task = new DeferredAction(16, this, event);
                this.deferredTasks.enqueue(task);
            }
            else {
                MediaEvents adEvents = this.mediaEvents;
                g.b(adEvents.a);
                adEvents.a.c_3.a("pause", null);
            }

        }
    }

    @Override
    public final void onTrack(AdImpressionEvent event) {
        // Set before any branch, so even an impression that is not tracked marks the ad as
        // started.
        this.adStarted = true;
        List<AdVerification> verifications = event.verifications;
        AdPosition adPosition = event.adPosition;
        // An impression with no verifications makes canTrack false, and the method then does
        // nothing more.
        this.hasResources = verifications != null && !verifications.isEmpty();
        if (this.hasResources) {
            OmidConfig omidConfig = this.omidConfig;
            // With the OMID config absent or disabled, every tracking URL of every verification is
            // reported with the current sessionState.
            if (omidConfig == null || !omidConfig.enabled) {
                Iterator verificationIterator = verifications.iterator();

                while(verificationIterator.hasNext()) {
                    AdVerification verification = (AdVerification)verificationIterator.next();
                    Iterator urlIterator = verification.trackingUrls.iterator();

                    while(urlIterator.hasNext()) {
                        String trackingUrl = (String)urlIterator.next();
                        this.trackingSender.reportError(this.sessionState, trackingUrl);
                    }
                }
            }
            else if (this.omSdkScript != null && !this.omSdkScript.isEmpty()) {
                List<VerificationScriptResource> scriptResources = new ArrayList();
                List<String> activeVendorKeys = this.omidConfig.verifications;

                // Walks the list from last to first, so scriptResources ends up in the reverse
                // order of the verifications.
                for(int index = verifications.size() - 1; index >= 0; --index) {
                    AdVerification verification = (AdVerification)verifications.get(index);
                    // A null or empty vendor list accepts every vendor. Otherwise a vendor missing
                    // from the list is rejected, and its tracking URLs are reported with code 1.
                    if (activeVendorKeys != null && !activeVendorKeys.isEmpty() && !activeVendorKeys.contains(verification.vendorKey)) {
                        Iterator urlIterator = verification.trackingUrls.iterator();

                        while(urlIterator.hasNext()) {
                            String trackingUrl = (String)urlIterator.next();
                            this.trackingSender.reportError(1, trackingUrl);
                        }
                    }
                    else {
                        URL resourceUrl;
                        try {
                            resourceUrl = new URL(verification.resourceUrl);
                        }
                        catch (MalformedURLException malformedUrl) {
                            Iterator urlIterator = verification.trackingUrls.iterator();

                            while(urlIterator.hasNext()) {
                                String trackingUrl = (String)urlIterator.next();
                                this.trackingSender.reportError(3, trackingUrl);
                            }
                            continue;
                        }

                        String verificationParams = verification.verificationParameters;
                        // When parameters are present, the resource keeps its vendor key and
                        // parameters; when they are absent, both are null and only the URL is
                        // kept.
                        if (verificationParams != null && !verificationParams.isEmpty()) {
                            g.a(verification.vendorKey, "VendorKey is null or empty");
                            g.a(resourceUrl, "ResourceURL is null");
                            g.a(verificationParams, "VerificationParameters is null or empty");
                            VerificationScriptResource scriptResource = new VerificationScriptResource(verification.vendorKey, resourceUrl, verificationParams);
                            scriptResources.add(scriptResource);
                        }
                        else {
                            g.a(resourceUrl, "ResourceURL is null");
                            scriptResources.add(new VerificationScriptResource((String)null, resourceUrl, (String)null));
                        }
                    }
                }

                CreativeType creativeType = CreativeType.VIDEO;
                ImpressionType impressionType = ImpressionType.VIEWABLE;
                Owner mediaScriptOwner = Owner.NATIVE;
                // A native video creative with viewable impressions, with NATIVE passed for both
                // owner arguments.
                AdSessionConfiguration sesConfig = AdSessionConfiguration.a(creativeType, impressionType, mediaScriptOwner, mediaScriptOwner);
                String alternateName = this.omSdkScript;
                Partner partnerInfo = this.partner;
                g.a(partnerInfo, "Partner is null");
                g.a((Object)alternateName, "OM SDK JS script content is null");
                g.a(scriptResources, "VerificationScriptResources is null");
                // A native context: no WebView, the loaded script text, the collected resources,
                // and null for the two remaining arguments.
                AdSessionContext sesContext = new AdSessionContext(partnerInfo, (WebView)null, alternateName, scriptResources, null, null, AdSessionContextType.NATIVE);
                g.a();
                g.a(sesConfig, "AdSessionConfiguration is null");
                g.a(sesContext, "AdSessionContext is null");
                r session = new r(sesConfig, sesContext);
                // Assigned before MediaEvents and AdEvents are attached, because the checks below
                // read the session through this field.
                this.adSession = session;

                g.a(session, "AdSession is null");
                // Requires a native session that has not started and has no MediaEvents yet; each
                // failed check throws out of onTrack.
                if (mediaScriptOwner != session.a_4.b) {
                    throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
                }
                if (session.d) {
                    throw new IllegalStateException("AdSession is started");
                }
                g.a(session);
                if (session.c_3.c_3 != null) {
                    throw new IllegalStateException("MediaEvents already exists for AdSession");
                }
                MediaEvents createdMediaEvents = new MediaEvents(session);
                // Stored on the session, so creating a second MediaEvents for it throws in the
                // check above.
                session.c_3.c_3 = createdMediaEvents;
                this.mediaEvents = createdMediaEvents;

                r currentSession = this.adSession;
                g.a(currentSession, "AdSession is null");
                if (currentSession.c_3.b_3 != null) {
                    throw new IllegalStateException("AdEvents already exists for AdSession");
                }
                g.a(currentSession);
                AdEvents createdAdEvents = new AdEvents(currentSession);
                // Stored on the session in the same way, so a second AdEvents would throw in the
                // check above.
                currentSession.c_3.b_3 = createdAdEvents;
                this.adEvents = createdAdEvents;
                this.adSession.a(this.playerView);

                // Any registered friendly obstruction aborts here with a thrown error
                Iterator obstructionIterator = this.obstructions.friendlyObstructions.iterator();
                if (obstructionIterator.hasNext()) {
                    throw Throwables.fromIterator(obstructionIterator);
                }

                // Collect the player view and all its descendants, breadth first
                View controls = this.playerView;
                List<View> views = new ArrayList();
                List<View> pendingExtraction = new ArrayList();
                pendingExtraction.add(controls);

                // remove(0) makes the list a FIFO queue. Example: a player view with children A
                // and B, where A holds C, yields the order player, A, B, C.
                while(!pendingExtraction.isEmpty()) {
                    View v = (View)pendingExtraction.remove(0);
                    views.add(v);
                    if (v instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup)v;

                        int i = 0;
                        for(int size = viewGroup.getChildCount(); i < size; ++i) {
                            pendingExtraction.add(viewGroup.getChildAt(i));
                        }
                    }
                }

                Iterator viewIterator = views.iterator();

                // Every collected view, including the player view itself, is registered with
                // purpose VIDEO_CONTROLS and the reason Player Controls.
                while(viewIterator.hasNext()) {
                    View v = (View)viewIterator.next();
                    this.adSession.a(v, FriendlyObstructionPurpose.VIDEO_CONTROLS, "Player Controls");
                }

                // Called only after all the obstructions have been registered.
                this.adSession.a();

                VastProperties vastProps;
                Integer skipOffset = event.skipOffset;
                // With a skip offset, the ad is marked skippable and the offset is passed as a
                // float; without one, it is not skippable and the offset is null. Both paths map
                // PRE, MID and POST to PREROLL, MIDROLL and POSTROLL, and anything else to
                // STANDALONE.
                if (skipOffset != null) {
                    int skip = skipOffset;
                    // autoPlay comes from the autostart value read from the player config at
                    // setup.
                    boolean autoPlay = this.autostart;
                    Position positionType = Position.STANDALONE;
                    switch(adPosition) {
                        case PRE:
                            positionType = Position.PREROLL;
                            break;
                        case MID:
                            positionType = Position.MIDROLL;
                            break;
                        case POST:
                            positionType = Position.POSTROLL;
                            break;
                        default:
                            break;
                    }

                    boolean skippable = true;
                    g.a(positionType, "Position is null");
                    vastProps = new VastProperties(skippable, (float)skip, autoPlay, positionType);
                }
                else {
                    boolean autoPlay = this.autostart;
                    Position positionType = Position.STANDALONE;
                    switch(adPosition) {
                        case PRE:
                            positionType = Position.PREROLL;
                            break;
                        case MID:
                            positionType = Position.MIDROLL;
                            break;
                        case POST:
                            positionType = Position.POSTROLL;
                            break;
                        default:
                            break;
                    }

                    g.a(positionType, "Position is null");
                    vastProps = new VastProperties(false, (Float)null, autoPlay, positionType);
                }

                AdEvents loadedEvents = this.adEvents;
                g.a(vastProps, "VastProperties is null");
                g.b(loadedEvents.a);
                g.c(loadedEvents.a);
                r loadedSession = loadedEvents.a;
                // The loaded event carries the VAST properties as JSON. It is sent before
                // sessionReady is set, so every replayed event follows it.
                JSONObject loadedProps = vastProps.a();
                loadedSession.d();
                loadedSession.c_3.a(loadedProps);
                loadedSession.h_2 = true;

                // Replay the events that arrived before the session was ready
                DeferredTaskQueue deferredTaskQueue = this.deferredTasks;
                // The session is marked ready first so replayed handlers send their events.
                // Replay runs over a copy, so tasks that enqueue while running do not disturb
                // iteration. The queue is then cleared.
                this.sessionReady = true;
                List<Runnable> pendingTasks = new ArrayList(deferredTaskQueue.tasks);
                Iterator taskIterator = pendingTasks.iterator();

                while(taskIterator.hasNext()) {
                    Runnable deferredTask = (Runnable)taskIterator.next();
                    deferredTask.run();
                }

                // Tasks added to the queue while the copy runs are dropped by this clear rather
                // than replayed.
                deferredTaskQueue.tasks.clear();
            }
            else {
                // With OMID enabled but no script text, tracking URLs are reported with
                // sessionState, which reset sets to 3 whenever the script is null or empty.
                Iterator verificationIterator = verifications.iterator();

                while(verificationIterator.hasNext()) {
                    AdVerification verification = (AdVerification)verificationIterator.next();
                    Iterator urlIterator = verification.trackingUrls.iterator();

                    while(urlIterator.hasNext()) {
                        String trackingUrl = (String)urlIterator.next();
                        this.trackingSender.reportError(this.sessionState, trackingUrl);
                    }
                }
            }

        }
    }

    /**
     * True only when the last impression had verifications, script text is present, and an enabled
     * OMID config was read at setup.
     */
    public final boolean canTrack() {
        return this.hasResources && this.omSdkScript != null && !this.omSdkScript.isEmpty() && this.omidConfig != null && this.omidConfig.enabled;
    }

    @Override
    public final void onDestroy() {
        this.reset();
        this.playerView = null;
        this.context = null;
        this.adEventSource.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PLAY, this);
        this.adEventSource.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PAUSE, this);
        this.adEventSource.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_CLICK, this);
        this.adEventSource.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_IMPRESSION, this);
        this.adEventSource.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_TIME, this);
        this.adEventSource.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_COMPLETE, this);
        this.adEventSource = null;
        this.volumeEventSource.T(VolumeEvents.VOLUME, this);
        this.volumeEventSource.T(VolumeEvents.MUTE, this);
        this.volumeEventSource = null;
        this.fullscreenEventSource.T(FullscreenEvents.FULLSCREEN, this);
        this.fullscreenEventSource = null;
        this.setupEventSource.T(com.longtailvideo.jwplayer.events.types.SetupEvents.SETUP, this);
        this.setupEventSource = null;
        this.trackingSender = null;
    }

    @Override
    public final void onFrame(AdCompleteEvent event) {
        // Cleared before the tracking check, so the volume, mute and fullscreen handlers stop
        // acting as soon as the ad completes.
        this.adStarted = false;
        if (this.canTrack()) {
            if (!this.sessionReady) {
                // Queued as action 17; the replay sends complete and also closes the session built
                // during that same onTrack.
                DeferredAction task = new DeferredAction(17, this, event);
                this.deferredTasks.enqueue(task);
            }
            else {
                MediaEvents adEvents = this.mediaEvents;
                g.b(adEvents.a);
                adEvents.a.c_3.a("complete", null);
                // mediaEvents and adEvents keep their old objects after the close; the next
                // onTrack replaces them.
                this.adSession.b();
                this.adSession = null;
                this.quartile = h.UNKNOWN;
                this.adStarted = false;
                this.sessionReady = false;
            }

        }
    }

    @Override
    public final void onSkip(AdPauseEvent event) {
        if (this.canTrack()) {
            if (!this.sessionReady) {
                DeferredAction task = new DeferredAction(11, this, event);
                this.deferredTasks.enqueue(task);
            }
            else {
                if (event.oldState == PlayerState.PAUSED) {
                    MediaEvents adEvents = this.mediaEvents;
                    g.b(adEvents.a);
                    adEvents.a.c_3.a("resume", null);
                }

            }
        }
    }
}
