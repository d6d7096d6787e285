/*
 * A multipurpose class whose six untyped fields change meaning with the method that uses them,
 * each method casting them to its own types. It builds Omid HTML verification sessions, rebuilds a
 * map of media periods against a timeline, matches playback to a queued period, enforces key
 * prefix and id rules, starts a native ad load, and chains pipeline stages as new instances over
 * transformed or time-bounded futures until build attaches listeners. Callers must fill the fields
 * with the types the chosen method expects; a mismatch surfaces as ClassCastException at the cast.
 */
package net.sydalor.android.ads4;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.internal.ads.zzdzs;
import com.google.android.gms.internal.ads.zzemh;
import com.google.android.gms.internal.ads.zzemi;
import com.google.android.gms.internal.ads.zzfqc;
import com.google.android.gms.internal.ads.zzfvp;
import com.google.android.gms.internal.ads.zzfvr;
import com.google.android.gms.internal.ads.zzfvz;
import com.google.common.util.concurrent.ListenableFuture;

import net.sydalor.android.adclient.ClientEventListener;
import net.sydalor.android.adclient.ClientInitializer;
import net.sydalor.android.adclient.FlagRegistry;
import net.sydalor.android.common.CallbackAdapter;
import net.sydalor.android.common.ListenerModuleBuilder;
import net.sydalor.android.core.AdsRuntime;
import net.sydalor.android.logging.AdLog;
import net.sydalor.android.util.DeviceUtils;
import net.sydalor.android.util.LogConfig;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class NativeAdLoader implements AdLoadable, VerificationSessionFactory {
    /**
     * Roles differ per method: for example, sessionRef is a zzemi in createVerificationSession, a
     * MediaPeriodKey in computeSelection, a LoadWatcher after loadAd and a PipelineFactory in the
     * pipeline methods.
     */
    public Object sessionRef;
    public Object adConfig;
    public Object adUnitId;
    public Object context;
    public Object loaderRef;
    public Object futureRef;

    /**
     * Reads the version from adUnitId, the creative type from adConfig, the video owner name from
     * context, the WebView from loaderRef, custom reference data from futureRef and the impression
     * type from sessionRef. Parse failures log a warning and return null; an empty version or an
     * inactive SDK throws instead.
     */
    @Override
    public final Object createVerificationSession() {
        String version = (String) this.adUnitId;
        zzemh creativeType = (zzemh) this.adConfig;
        String videoOwnerName = (String) this.context;
        WebView webView = (WebView) this.loaderRef;
        String customReferenceData = (String) this.futureRef;
        zzemi impressionType = (zzemi) this.sessionRef;
        if (TextUtils.isEmpty("Google")) {
            throw new IllegalArgumentException("Name is null or empty");
        }
        if (TextUtils.isEmpty(version)) {
            throw new IllegalArgumentException("Version is null or empty");
        }
        OmidPartner partner = new OmidPartner("Google", version);
        // The impression owner is always parsed from the fixed string javascript; only the video
        // owner comes from the fields.
        zzfvz impressionOwner = OmidEnums.ownerOf("javascript");
        zzfvr creative = OmidEnums.creativeTypeOf(creativeType.toString());
        zzfvz none = zzfvz.NONE;
        if (impressionOwner == none) {
            int level = LogConfig.level;
            AdLog.warn("Omid html session error; Unable to parse impression owner: javascript");
            return null;
        }
        if (creative == null) {
            String creativeName = String.valueOf(creativeType);
            int level = LogConfig.level;
            AdLog.warn("Omid html session error; Unable to parse creative type: ".concat(creativeName));
            return null;
        }
        zzfvz videoOwner = OmidEnums.ownerOf(videoOwnerName);
        // A NONE video owner is rejected only for VIDEO creatives; for any other creative type it
        // passes through as NONE.
        if (creative == zzfvr.VIDEO && videoOwner == none) {
            String ownerName = String.valueOf(videoOwnerName);
            int level = LogConfig.level;
            AdLog.warn("Omid html session error; Video events owner unknown for video creative: ".concat(ownerName));
            return null;
        }
        OmidContext omidContext = new OmidContext(partner, webView, customReferenceData, "", zzfvp.HTML);
        OmidConfiguration configuration = OmidConfiguration.create(creative, OmidEnums.impressionTypeOf(impressionType.toString()), impressionOwner, videoOwner, true);
        // Activation is checked after all parsing, so with an inactive SDK, bad input still
        // returns null before this throw is reached.
        if (!OmidSdk.INSTANCE.activated) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        // Each session gets a fresh random UUID string as its identifier.
        OmidSession session = new OmidSession(configuration, omidContext, UUID.randomUUID().toString());
        return new SessionHolder(session, omidContext);
    }

    /**
     * With an empty adConfig list, offers futureRef, then sessionRef and loaderRef, each skipped
     * when it equals one already offered. With a non-empty list, offers every entry in order, then
     * loaderRef if the list lacks it. context must hold the previous FixedMap on entry.
     */
    public final void computeSelection(MediaTimeline timeline) {
        PeriodMapBuilder builder = new PeriodMapBuilder(4);
        if (((FixedList) this.adConfig).isEmpty()) {
            addCandidate(builder, (MediaPeriodKey) this.futureRef, timeline);
            // Objects.equals tolerates null keys; a null key is then dropped inside addCandidate.
            if (!Objects.equals((MediaPeriodKey) this.sessionRef, (MediaPeriodKey) this.futureRef)) {
                addCandidate(builder, (MediaPeriodKey) this.sessionRef, timeline);
            }
            if (!Objects.equals((MediaPeriodKey) this.loaderRef, (MediaPeriodKey) this.futureRef) && !Objects.equals((MediaPeriodKey) this.loaderRef, (MediaPeriodKey) this.sessionRef)) {
                addCandidate(builder, (MediaPeriodKey) this.loaderRef, timeline);
            }
        } else {
            for (int index = 0; index < ((FixedList) this.adConfig).size(); index++) {
                addCandidate(builder, (MediaPeriodKey) ((FixedList) this.adConfig).get(index), timeline);
            }
            if (!((FixedList) this.adConfig).contains((MediaPeriodKey) this.loaderRef)) {
                addCandidate(builder, (MediaPeriodKey) this.loaderRef, timeline);
            }
        }
        // Assigned only after all candidates are added, because addCandidate reads the previous
        // map from this same field.
        this.context = builder.build(true);
    }



    /**
     * A key whose period is still in the timeline maps to that timeline. Otherwise it keeps the
     * timeline stored for it in the previous map, and it is left out when that map has none or the
     * key is null. For example, a key for a period no longer in the timeline keeps its old entry.
     */
    public void addCandidate(PeriodMapBuilder builder, MediaPeriodKey key, MediaTimeline timeline) {
        if (key == null) {
            return;
        }
        if (timeline.getIndexOfPeriod(key.periodUid) != -1) {
            builder.put(key, timeline);
            return;
        } else {
            MediaTimeline stored = (MediaTimeline) ((FixedMap) this.context).get(key);
            if (stored != null) {
                builder.put(key, stored);
                return;
            }
            return;
        }
    }

/**
 * adUnitId gets the type URL, adConfig its byte form, context the key value, loaderRef the
 * material type, futureRef the prefix kind and sessionRef the id requirement.
 */
public NativeAdLoader(String typeUrl, Object source, Serializable value, Object materialType, Object prefixKind, Object idRequirement) {
    this.adUnitId = typeUrl;
    this.adConfig = source;
    this.context = value;
    this.loaderRef = materialType;
    this.futureRef = prefixKind;
    this.sessionRef = idRequirement;
}
    /**
     * A RAW prefix requires a null idRequirement, and any other prefix kind requires a non-null
     * one. For example, RAW with id 5 throws, and a non-RAW kind with null throws. On success the
     * type URL is stored both as given and as converted by TypeUrls.toBytes.
     */
    public static NativeAdLoader createWithIdRequirement(String typeUrl, ByteSequence value, KeyMaterialType materialType, PrefixKind prefixKind, Integer idRequirement) throws GeneralSecurityException {
        if (prefixKind.equals(PrefixKind.RAW)) {
            if (idRequirement != null) {
                throw new GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.");
            }
        } else if (idRequirement == null) {
            throw new GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.");
        } return new NativeAdLoader(typeUrl, TypeUrls.toBytes(typeUrl), value, materialType, prefixKind, idRequirement);
    }



    /**
     * Returns the first queue entry that matches the player's current period, ad group and ad
     * index. For an empty queue it returns playingPeriod when that matches, and null otherwise.
     * verifyThread requires the call to come from the player's thread.
     */
    public static MediaPeriodKey findMatchingEntry(PlaybackEngine player, FixedList queue, MediaPeriodKey playingPeriod, TimelinePeriod period) {
        MediaTimeline timeline = player.getTimeline();
        player.threadChecker.verifyThread();
        int periodIndex = player.playbackState.getPeriodIndex();
        // An empty timeline gives a null uid, which no key matches because equals against null is
        // false.
        Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(periodIndex);
        boolean playingAd = player.isPlayingAd();
        // Stays -1 while an ad is playing or the timeline is empty.
        int nextAdGroupIndex = -1;
        if (!playingAd && !timeline.isEmpty()) {
            // Content position in milliseconds times 1000 gives microseconds, and subtracting the
            // period's offset in the window turns window time into period time: 2,000 ms with an
            // offset of 500,000 us gives 1,500,000 us.
            nextAdGroupIndex = timeline.getPeriod(periodIndex, period, false)
                    .getAdGroupIndexAfterPositionUs(player.getContentPosition() * 1000L - period.positionInWindowUs);
            String deviceSummary = DeviceInfo.summary;
        }
        for (int index = 0; index < queue.size(); index++) {
            MediaPeriodKey candidate = (MediaPeriodKey) queue.get(index);
            if (matchesEntry(candidate, periodUid, player.isPlayingAd(), player.getAdGroupIndex(), player.getAdIndexInGroup(), nextAdGroupIndex)) {
                return candidate;
            }
        }
        // playingPeriod is consulted only for an empty queue; a non-empty queue with no match
        // returns null.
        if (queue.isEmpty()) {
            if (playingPeriod == null || !matchesEntry(playingPeriod, periodUid, player.isPlayingAd(), player.getAdGroupIndex(), player.getAdIndexInGroup(), nextAdGroupIndex)) {
                return null;
            } else return playingPeriod;
        }   return null;
    }

    /**
     * Outside an ad, a key matches when its uid equals uid, its adGroupIndex is -1 and its
     * nextAdGroupIndex equals the given one. During an ad, its ad group and ad index must both
     * equal the player's. For example, a content key with nextAdGroupIndex 2 matches only outside
     * an ad when the computed next group is 2.
     */
    public static boolean matchesEntry(MediaPeriodKey key, Object uid, boolean playingAd, int adGroupIndex, int adIndexInGroup, int nextAdGroupIndex) {
        boolean matches = false;
        if (!key.periodUid.equals(uid)) {
            return false;
        }
        if (!playingAd) {
            if (key.adGroupIndex == -1 && key.nextAdGroupIndex == nextAdGroupIndex) {
                matches = true;
            } return matches;
        }   if (key.adGroupIndex == adGroupIndex) {
            if (key.adIndexInGroup == adIndexInGroup) {
                matches = true;
            }
        }
        return matches;
    }

    /**
     * Reads loaderRef as an AdLoaderConfig, adConfig as an AdComponent, context as a Context and
     * adUnitId as a RequestBuilder. Returns false after posting a failure task to the main
     * executor. Otherwise it returns true once the pipeline starts, and the outcome reaches
     * callback later through LoadResultHandler.
     */
    public final boolean loadAd(zzm request, String adUnit, RequestOptions options, LoadCallback callback) {
        AdLoaderConfig config = (AdLoaderConfig) this.loaderRef;
        AdEventRelay eventRelay = (AdEventRelay) config.eventRelay;
        AdComponent component = (AdComponent) this.adConfig;
        FlagRegistry flags = FlagRegistry.INSTANCE;
        if ((Boolean) flags.values.get(Flags.eagerInitFlag)) {
            ClientInitializer.initialize();
        }
        AdsRuntime runtime = AdsRuntime.INSTANCE;
        DeviceUtils deviceUtils = runtime.deviceUtils;
        Context context = (Context) this.context;
        // The app id check runs first, so when both the app id and the ad unit are missing, the
        // posted failure task is the one built with 1.
        if (DeviceUtils.requiresAppId(context) && request.zzs == null) {
            int level = LogConfig.level;
            AdLog.error("Failed to load the ad because app ID is missing.");
            component.mainExecutor().execute(new LoadFailureTask(this, 1));
            return false;
        }
        if (adUnit == null) {
            int level = LogConfig.level;
            AdLog.error("Ad unit ID should not be null for NativeAdLoader.");
            component.mainExecutor().execute(new LoadFailureTask(this, 0));
            return false;
        }
        boolean requestFlag = request.zzf;
        SignalCollection.applyRequestMode(context, requestFlag);
        // Test mode is switched on only when the flag is set and the request's zzf is true.
        if ((Boolean) flags.values.get(Flags.testModeFlag) && requestFlag) {
            ((TestModeTracker) component.testModeTrackerProvider.provide()).setActive(true);
        }
        int requestedCount = ((NativeRequestOptions) options).requestedCount;
        Long now = System.currentTimeMillis();
        // Both timing keys carry the same timestamp, taken once above.
        Bundle extras = BundleUtil.of(new Pair[]{new Pair<>(zzdzs.PUBLIC_API_CALL.zza(), now), new Pair<>(zzdzs.DYNAMITE_ENTER.zza(), now)});
        RequestBuilder builder = (RequestBuilder) this.adUnitId;
        // The RequestBuilder held in adUnitId is filled field by field before build reads it.
        builder.request = request;
        builder.extras = extras;
        builder.count = requestedCount;
        AdRequestConfig requestConfig = builder.build();
        RequestTrace trace = RequestTrace.create(context, RequestOptions.requestTypeOf(requestConfig), 8, request);
        ClientEventListener eventListener = requestConfig.eventListener;
        if (eventListener != null) {
            eventRelay.setEventListener(eventListener);
        }
        AdComponent parent = component.parent;
        // A separate instance serves as the request context, with the Context in adUnitId and the
        // built config in adConfig, and is passed to RequestContextModule.
        NativeAdLoader requestContext = new NativeAdLoader();
        requestContext.adUnitId = context;
        requestContext.adConfig = requestConfig;
        RequestContextModule contextModule = new RequestContextModule(requestContext);
        ListenerModuleBuilder listenerBuilder = new ListenerModuleBuilder(1);
        listenerBuilder.register(eventRelay, component.mainExecutor());
        NativeAdComponent adComponent = new NativeAdComponent(parent, new OptionsModule(null, 15), new ClientListenerModule((ClientModule) config.clientModule, eventRelay.getClientListener()), new ConfigModule(28), new ListenerSetModule(listenerBuilder), contextModule, new FormatModule(27), null, null);
        RequestLogger logger;
        // logger stays null when logging is disabled, and LoadResultHandler receives it either
        // way.
        if ((Boolean) RuntimeFlags.loggingEnabled.isEnabled()) {
            logger = (RequestLogger) adComponent.loggerProvider.provide();
            logger.setFormat(8);
            logger.setOrigin(request.zzp);
            logger.setLabel(request.zzm);
        } else {
            logger = null;
        }
        ((RequestCounter) component.requestCounterProvider.provide()).record(1);
        AdExecutor executor = AdExecutors.background;
        Checks.checkNotNull(executor);
        ScheduledExecutorService scheduler = (ScheduledExecutorService) component.schedulerProvider.provide();
        LoaderFactory loaderFactory = (LoaderFactory) adComponent.loaderFactoryProvider.provide();
        PipelineFuture pipeline = loaderFactory.start(loaderFactory.prepare());
        LoadWatcher watcher = new LoadWatcher(executor, scheduler, pipeline);
        // The watcher replaces whatever sessionRef held before.
        this.sessionRef = watcher;
        CallbackTask callbackTask = (CallbackTask) callback;
        LoadResultHandler resultHandler = new LoadResultHandler(5, this, callbackTask, logger, trace, adComponent, false);
        CallbackAdapter adapter = new CallbackAdapter(28, watcher, resultHandler);
        // The adapter runs on the background executor once the pipeline future completes.
        pipeline.addListener(new ListenerRunnable(0, pipeline, adapter), executor);
        return true;
    }

/**
 * Wraps the synchronous transform with TransformAdapter kind 13 so it can go through
 * transformAsync.
 */
public NativeAdLoader transformWith(SyncTransform transform) {return transformAsync(new TransformAdapter(transform, 13));}

/**
 * Returns a new stage sharing this one's factory, source, name, input and stage list, whose output
 * is this output transformed on the factory's executor; this instance is not modified.
 */
public NativeAdLoader transformAsync(AsyncTransform transform) {
    PipelineFactory factory = (PipelineFactory) this.sessionRef;
    TaskExecutor executor = factory.executor;
    ListenableFuture future = (ListenableFuture) this.futureRef;
    return new NativeAdLoader(factory, this.adConfig, (String) this.adUnitId, (ListenableFuture) this.context, (List) this.loaderRef, FutureOps.transformAsync(future, transform, executor));
}

/**
 * Same as transformAsync, except the new output fails if this output is still pending after the
 * given seconds, timed on the factory's scheduler.
 */
public NativeAdLoader withTimeout(long seconds) {
    TimeUnit unit = TimeUnit.SECONDS;
    PipelineFactory factory = (PipelineFactory) this.sessionRef;
    ScheduledExecutorService scheduler = factory.scheduler;
    ListenableFuture future = (ListenableFuture) this.futureRef;
    return new NativeAdLoader(factory, this.adConfig, (String) this.adUnitId, (ListenableFuture) this.context, (List) this.loaderRef, FutureOps.withTimeout(future, seconds, unit, scheduler));
}

/**
 * Wraps the output in a PipelineFuture and reports it to the factory's stage listener. The
 * stage-start task runs when the input future completes, and the stage-complete task runs when the
 * pipeline completes, both on the direct executor.
 */
public PipelineFuture build() {
    PipelineFactory factory = (PipelineFactory) this.sessionRef;
    Object source = this.adConfig;
    String name = (String) this.adUnitId;
    // Without an explicit name, the name comes from zza on the source, which must then be a zzfqc.
    if (name == null) {
        name = ((zzfqc) source).zza();
    }
    ListenableFuture future = (ListenableFuture) this.futureRef;
    PipelineFuture pipeline = new PipelineFuture(source, name, future);
    factory.stageListener.onStageCreated(new CallbackTask(pipeline, 28));
    ListenableFuture input = (ListenableFuture) this.context;
    StageStartTask startTask = new StageStartTask(4, this, pipeline);
    AdExecutor direct = AdExecutors.direct;
    input.addListener(startTask, direct);
    StageCompleteTask completeTask = new StageCompleteTask(4, this, pipeline);
    pipeline.addListener(new ListenerRunnable(0, pipeline, completeTask), direct);
    return pipeline;
}

    /**
     * Only the factory is required non-null, but build later calls addListener on input, so input
     * must be set before build.
     */
    public NativeAdLoader(PipelineFactory factory, Object source, String name, ListenableFuture input, List stages, ListenableFuture output) {
        Objects.requireNonNull(factory);
        this.sessionRef = factory;
        this.adConfig = source;
        this.adUnitId = name;
        this.context = input;
        this.loaderRef = stages;
        this.futureRef = output;
    }

    /**
     * Leaves every slot null for callers that assign fields directly, as loadAd does for its
     * request context.
     */
    public NativeAdLoader() {
    }
}
