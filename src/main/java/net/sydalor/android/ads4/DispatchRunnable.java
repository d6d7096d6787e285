/*
 * Bundles many unrelated deferred actions into one Runnable that chooses what to do from an
 * integer kind and casts two untyped references, owner and payload, to the types that action
 * expects. Callers build an instance and hand it to an executor, handler or thread, and run()
 * switches on kind to act inline or call one of the private helpers. Some cases schedule more
 * instances: kind 3 starts a thread that runs kind 5, kind 21 posts kind 22, and kind 23 runs a
 * nested instance under a lock. Any Throwable a case throws, checked or not, leaves run() through
 * rethrow as the same object.
 */
package net.sydalor.android.ads4;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.util.Log;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzfp;
import com.google.android.gms.internal.ads.zzbyi;
import com.google.android.gms.internal.ads.zzfrl;
import com.google.android.gms.internal.ads.zzgmg;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances cannot change once built, because all three fields are final. A kind paired with owner
 * or payload objects of the wrong type fails only when run() reaches the matching case, with a
 * ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the case in run(). Values 0 to 28 have their own cases, and every other value,
     * negatives included, runs the default app set ID branch.
     */
    public final int kind;
    /**
     * The object that is acted on or that holds the listener; its type depends on kind. For kind 7
     * it holds the native ad info, not the preloader.
     */
    public final Object owner;
    /**
     * The argument for the action, such as an error, event, flag or completer. Only some cases
     * check it for null, such as kind 6 for request metadata and kind 11 for the binder.
     */
    public final Object payload;

    /**
     * Stores the three values without any checks, so type mismatches only show up later in run().
     */
    public DispatchRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Used by kind 20. It reaches the analytics dispatcher through the input handler's listener,
     * builds an event time for the period that is playing, and sends event code 1013 with a new
     * listener call.
     */
    private final void reportPlayerError() {
        InputHandler inputHandler = (InputHandler) this.owner;
        // Acquires the counters' lock so that pending updates are visible before reporting.
        synchronized ((AudioCounters) this.payload) {
        }
        String tag = PlayerUtil.TAG;
        AnalyticsDispatcher dispatcher = ((PlayerComponentListener) inputHandler.listener).player.analyticsDispatcher;
        dispatcher.sendEvent(dispatcher.eventTimeFor((AdMediaKey) dispatcher.periodTracker.playingPeriod), 1013,
                new AnalyticsListenerCall(0));
    }

    /**
     * Used by kind 22 on the routing handler's thread after kind 21 posts the device. It acts only
     * when an audio track exists, a capabilities receiver exists and the device differs from the
     * one last stored. In that case it stores the device and recomputes capabilities.
     */
    private final void onRoutedDeviceChanged() {
        RoutingChangeHandler routingHandler = (RoutingChangeHandler) this.owner;
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.payload;
        if ((AudioTrackState) routingHandler.audioTrack != null) {
            CapabilitiesReceiver receiver = ((AudioSinkImpl) ((BoundCallback) routingHandler.sinkHolder).target).capabilitiesReceiver;
            // Comparing with the stored device stops repeated work when the same route is reported
            // again.
            if (receiver != null && !audioDeviceInfo.equals((AudioDeviceInfo) receiver.routedDevice)) {
                receiver.routedDevice = audioDeviceInfo;
                Context context = receiver.context;
                AudioAttributesInfo attributes = (AudioAttributesInfo) receiver.audioAttributes;
                List devices = receiver.connectedDevices();
                CapabilitySet defaults = AudioCapabilitiesFactory.DEFAULT_CAPABILITIES;
                // Calling registerReceiver with a null receiver returns the current sticky HDMI
                // audio plug intent, or null if none was broadcast. So this reads the last plug
                // state without subscribing to later broadcasts.
                receiver.onCapabilitiesChanged(AudioCapabilitiesFactory.fromIntent(context,
                        context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")),
                        attributes, audioDeviceInfo, devices));
            }
        }
    }

    /**
     * Used by kind 23. It first calls zzg on the runner's condition. It then marks the state
     * running and runs the wrapped instance while holding state.lock, so other holders of that
     * lock see both steps as one.
     */
    private final void runSynchronizedTask() {
        GuardedTaskRunner runner = (GuardedTaskRunner) this.owner;
        DispatchRunnable dispatchRunnable = (DispatchRunnable) this.payload;
        runner.condition.zzg();
        TaskState state = runner.state;
        synchronized (state.lock) {
            state.markRunning();
            // The nested run happens inside the lock, so any code waiting on state.lock waits for
            // the whole nested action to finish.
            dispatchRunnable.run();
        }
    }

    /**
     * Used by kind 26 when a seek map arrives. It records the map, duration, live flag and data
     * type on the loader, then either tells the listener that source info changed or tries to
     * finish preparation.
     */
    private final void updateTimelineState() {
        SeekMapInfo unseekableMap;
        MediaPeriodLoader loader = (MediaPeriodLoader) this.owner;
        SeekMapInfo seekMap = (SeekMapInfo) this.payload;
        // When icy metadata is present, the map is replaced by an unseekable one with the
        // unset-time sentinel as its duration. The duration stored below is still read from the
        // real map.
        if (loader.icyMetadata == null) {
            unseekableMap = seekMap;
        } else {
            unseekableMap = new UnseekableMap(-9223372036854775807L, 0L);
        }
        loader.seekMap = unseekableMap;
        loader.durationUs = seekMap.zza();
        // Long.MIN_VALUE + 1 is the unset-time sentinel here. Example: lengthKnown false and a map
        // reporting the sentinel gives live true and data type 7. A map reporting 5000000 gives
        // live false and data type 1.
        loader.live = !loader.lengthKnown && seekMap.zza() == -9223372036854775807L;
        int dataType;
        if (loader.live) {
            dataType = 7;
        } else {
            dataType = 1;
        }
        loader.dataType = dataType;
        // Before preparation, maybeFinishPrepare is called instead of the listener. After
        // preparation, the listener receives the new duration, the map and the live flag.
        if (loader.prepared) {
            loader.listener.onSourceInfoRefreshed(loader.durationUs, seekMap, loader.live);
        } else {
            loader.maybeFinishPrepare();
        }
    }

    /**
     * Used by kind 27. It takes the pending post from the owner and hands it to the receiver. A
     * missing post throws instead of quietly skipping the receiver.
     */
    private final void postPendingEvent() {
        net.sydalor.android.posts.Post post = ((EventPoster) this.owner).takePending();
        if (post == null) {
            throw new IllegalStateException("No pending post available");
        }
        ((net.sydalor.android.posts.PostReceiver) this.payload).onPost(post);
    }

    /**
     * Used by kind 28. It loads each stored ad setting into the store under the store's lock,
     * using the field's current value as the default for each key that is missing. It then calls
     * onLoaded.
     */
    private final void initializePreferences() {
        net.sydalor.android.ads5.AdPreferenceStore store = (net.sydalor.android.ads5.AdPreferenceStore) this.owner;
        // Mode 0 is Context.MODE_PRIVATE. This call and edit() come before the try, so their
        // failures reach run() rather than the catch below.
        SharedPreferences sharedPreferences = ((Context) this.payload).getSharedPreferences("admob", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            Object lock = store.lock;
            // All assignments happen under the store's lock, so code that takes the same lock
            // never sees a mix of old and newly loaded values.
            synchronized (lock) {
                store.preferences = sharedPreferences;
                store.editor = editor;
                NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                store.useHttps = store.preferences.getBoolean("use_https", store.useHttps);
                store.contentUrlOptedOut = store.preferences.getBoolean("content_url_opted_out", store.contentUrlOptedOut);
                store.contentUrlHashes = store.preferences.getString("content_url_hashes", store.contentUrlHashes);
                store.gadIdless = store.preferences.getBoolean("gad_idless", store.gadIdless);
                store.contentVerticalOptedOut = store.preferences.getBoolean("content_vertical_opted_out",
                        store.contentVerticalOptedOut);
                store.contentVerticalHashes = store.preferences.getString("content_vertical_hashes",
                        store.contentVerticalHashes);
                store.versionCode = store.preferences.getInt("version_code", store.versionCode);
                // If the flag is on and the settings store has loaded, saved app settings are
                // replaced by an empty JSON string with time 0. Otherwise the saved JSON and
                // timestamp are read, each defaulting to the current app settings.
                if ((Boolean) ClientFlags.APP_SETTINGS_FLAG.value()
                        && net.sydalor.android.ads2.AdsSingletons.INSTANCE.settingsStore.loaded) {
                    store.appSettings = new AppSettingsInfo("", 0L);
                } else {
                    String json = store.preferences.getString("app_settings_json", store.appSettings.json);
                    long lastUpdateMs = store.preferences.getLong("app_settings_last_update_ms",
                            store.appSettings.lastUpdateMs);
                    store.appSettings = new AppSettingsInfo(json, lastUpdateMs);
                }
                store.appLastBackgroundTimeMs = store.preferences.getLong("app_last_background_time_ms",
                        store.appLastBackgroundTimeMs);
                store.requestInSessionCount = store.preferences.getInt("request_in_session_count",
                        store.requestInSessionCount);
                store.firstAdRequestTimeMs = store.preferences.getLong("first_ad_req_time_ms", store.firstAdRequestTimeMs);
                store.neverPoolSlots = store.preferences.getStringSet("never_pool_slots", store.neverPoolSlots);
                store.displayCutout = store.preferences.getString("display_cutout", store.displayCutout);
                store.appMeasurementNpa = store.preferences.getInt("app_measurement_npa", store.appMeasurementNpa);
                store.sdAppMeasureNpa = store.preferences.getInt("sd_app_measure_npa", store.sdAppMeasureNpa);
                store.sdAppMeasureNpaTs = store.preferences.getLong("sd_app_measure_npa_ts", store.sdAppMeasureNpaTs);
                store.inspectorInfo = store.preferences.getString("inspector_info", store.inspectorInfo);
                store.linkedDevice = store.preferences.getBoolean("linked_device", store.linkedDevice);
                store.linkedAdUnit = store.preferences.getString("linked_ad_unit", store.linkedAdUnit);
                store.inspectorUiStorage = store.preferences.getString("inspector_ui_storage", store.inspectorUiStorage);
                store.tcString = store.preferences.getString("IABTCF_TCString", store.tcString);
                store.hasConsentForCookies = store.preferences.getInt("gad_has_consent_for_cookies",
                        store.hasConsentForCookies);
                store.installReferrerReported = store.preferences.getBoolean("is_install_referrer_reported",
                        store.installReferrerReported);
                store.totalInflightAdLimit = store.preferences.getInt("total_inflight_ad_limit",
                        store.totalInflightAdLimit);
                store.defaultQueueCapacity = store.preferences.getInt("default_queue_capacity",
                        store.defaultQueueCapacity);
                // A missing value defaults to an empty JSON object. JSON that cannot be parsed is
                // logged, leaves nativeAdvancedSettings unchanged, and loading continues.
                try {
                    store.nativeAdvancedSettings = new JSONObject(store.preferences.getString("native_advanced_settings", "{}"));
                } catch (JSONException e) {
                    int level = net.sydalor.android.ads5.AdDebugLog.level;
                    net.sydalor.android.logging.LogTree.warn("Could not convert native advanced settings to json object", e);
                }
                // Reached only if every read above succeeded. Any throwable skips onLoaded and
                // goes to the outer catch.
                store.onLoaded();
            }
        } catch (Throwable e) {
            // Failures while loading under the lock are reported and logged instead of rethrown,
            // so the calling thread continues. The store may then hold only some of the loaded
            // values.
            net.sydalor.android.core.AdServices.INSTANCE.errorReporter.report(
                    "AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", e);
            net.sydalor.android.ads5.AdDebugLog.error(
                    "AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", e);
        }
    }

    /**
     * Each case returns right after its action. The outer catch passes any throwable from a case
     * through rethrow, which lets checked exceptions leave a Runnable.
     */
    @Override
    public final void run() {
        try {
            switch (this.kind) {
                // Kinds 0 and 1 both pass a load failure to a listener; they differ only in how
                // they reach the listener.
                case 0: {
                    LoadCallbackHolder holder = (LoadCallbackHolder) this.owner;
                    zze error = (zze) this.payload;
                    holder.listener.onAdFailed(error);
                    return;
                }
                case 1:
                    ((LoadListenerHolder) ((Fetcher) this.owner).callbackTarget).listener.onAdFailed((zze) this.payload);
                    return;
                case 2: {
                    // Kind 2 copies the owner stream into the descriptor. The auto-close stream
                    // closes the descriptor when it is closed, and try-with-resources closes both
                    // streams in reverse order even when copying fails.
                    ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.payload;
                    InputStream inputStream = (InputStream) this.owner;
                    try (InputStream input = inputStream;
                            OutputStream stream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)) {
                        net.sydalor.android.streams.StreamCopier.copy(input, stream, false);
                    } catch (IOException e) {
                        // Copy and close failures are ignored; both streams are closed either way.
                    }
                    return;
                }
                // Kind 3 checks the release flag. If it is set, kind 5 runs on a new named thread,
                // so the caller never waits for the poster's monitor or the release.
                case 3: {
                    net.sydalor.android.wake.WakeLockController controller = (net.sydalor.android.wake.WakeLockController) this.owner;
                    AtomicBoolean releaseRequested = (AtomicBoolean) this.payload;
                    // When the flag is clear nothing happens. Kind 5 checks the flag again under
                    // the poster's monitor, because it can change between the two reads.
                    if (releaseRequested.get()) {
                        EventPoster eventPoster = (EventPoster) controller.manager;
                        new Thread(new DispatchRunnable(5, eventPoster, releaseRequested), "ExoPlayer:WakeLockManager").start();
                    }
                    return;
                }
                // Kind 4 wraps the request in a BoundCallback and submits it to the collector's
                // executor, so the work runs there and not on this thread.
                case 4: {
                    CallbackExecutor executor = ((SignalCollector) ((SignalTask) this.owner).collector).executor;
                    SignalRequest request = (SignalRequest) this.payload;
                    executor.submit(new BoundCallback(request, 1));
                    return;
                }
                // Kind 5 releases the wake lock only if release is still requested once it holds
                // the poster's monitor. A null wake lock is skipped.
                case 5: {
                    EventPoster eventPoster = (EventPoster) this.owner;
                    AtomicBoolean releaseRequested = (AtomicBoolean) this.payload;
                    synchronized (eventPoster) {
                        if (releaseRequested.get()) {
                            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) eventPoster.wakeLock;
                            if (wakeLock != null) {
                                wakeLock.release();
                            }
                        }
                    }
                    return;
                }
                // Kind 6 first does one-time monitor setup under INIT_LOCK. Then, if monitoring is
                // enabled and metadata was given, it adds one entry to the pending batch under
                // LOG_LOCK.
                case 6: {
                    CuiMonitor monitor = (CuiMonitor) this.owner;
                    RequestMetadata metadata = (RequestMetadata) this.payload;
                    Object initLock = CuiMonitor.INIT_LOCK;
                    synchronized (initLock) {
                        // The initialized flag is set before the enabled check. So setup is tried
                        // only once per monitor, and if monitoring is off at that moment no
                        // scheduling happens later from this path.
                        if (!monitor.initialized) {
                            monitor.initialized = true;
                            if (CuiMonitor.isEnabled()) {
                                // If reading the app ID fails, the failure is reported and setup
                                // goes on with the appId that was already there.
                                try {
                                    net.sydalor.android.ads5.AppInfoUtil appInfo = net.sydalor.android.core.AdServices.INSTANCE.appInfo;
                                    monitor.appId = net.sydalor.android.ads5.AppInfoUtil.readAppId(monitor.context);
                                } catch (RuntimeException | RemoteException e) {
                                    net.sydalor.android.core.AdServices.INSTANCE.errorReporter.report(
                                            "CuiMonitor.gettingAppIdFromManifest", e);
                                }
                                net.sydalor.android.packages.VersionReader reader = net.sydalor.android.packages.VersionReader.INSTANCE;
                                Context context = monitor.context;
                                reader.getClass();
                                monitor.apkVersionCode = net.sydalor.android.packages.VersionReader.versionCode(context);
                                BoolFlagKey intervalFlag = AdConfig.MONITOR_INTERVAL_MS;
                                net.sydalor.android.ads2.AdsSingletons settings = net.sydalor.android.ads2.AdsSingletons.INSTANCE;
                                // The interval flag, in milliseconds, is used as both the first
                                // delay and the period. For example, 60000 first runs the monitor
                                // after one minute and then every minute.
                                int intValue = (Integer) settings.settingsStore.get(intervalFlag);
                                BoolFlagKey fixedDelayFlag = AdConfig.USE_FIXED_DELAY;
                                // With a fixed delay, each gap is measured from the end of the
                                // previous run. With a fixed rate, gaps are measured between start
                                // times, so a slow run can be followed by the next one at once.
                                if ((Boolean) settings.settingsStore.get(fixedDelayFlag)) {
                                    ScheduledThreadPoolExecutor executor = AdExecutors.SCHEDULED;
                                    long interval = intValue;
                                    executor.scheduleWithFixedDelay(monitor, interval, interval, TimeUnit.MILLISECONDS);
                                } else {
                                    ScheduledThreadPoolExecutor executor = AdExecutors.SCHEDULED;
                                    long interval = intValue;
                                    executor.scheduleAtFixedRate(monitor, interval, interval, TimeUnit.MILLISECONDS);
                                }
                                BoolFlagKey isAsiEnabled = AdConfig.ASI_ENABLED;
                                if ((Boolean) settings.settingsStore.get(isAsiEnabled)) {
                                    monitor.signals.refresh();
                                }
                            }
                        }
                    }
                    // This check is separate from setup, so logging runs on every call and not
                    // just the first.
                    if (CuiMonitor.isEnabled() && metadata != null) {
                        Object logLock = CuiMonitor.LOG_LOCK;
                        synchronized (logLock) {
                            AbstractProtoBuilder batchBuilder = monitor.batchBuilder;
                            int entryCount = ((MonitorBatch) batchBuilder.instance).getEntryCount();
                            BoolFlagKey maxClearCutDataSize = AdConfig.MAX_CLEARCUT_BATCH_SIZE;
                            net.sydalor.android.ads2.AdsSingletons settings = net.sydalor.android.ads2.AdsSingletons.INSTANCE;
                            // Entries past the configured batch size are dropped without notice.
                            // For example, with a limit of 3 and 3 entries already queued, this
                            // call adds nothing.
                            if (entryCount < ((Integer) settings.settingsStore.get(maxClearCutDataSize)).intValue()) {
                                AbstractProtoBuilder entryBuilder = MonitorEntry.newBuilder();
                                int priority = metadata.priority;
                                // Every setter below is preceded by copyOnWrite on the same
                                // builder, and any new field should keep that pairing.
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setPriority(priority);
                                boolean enabled = metadata.enabled;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setEnabled(enabled);
                                long elapsedMillis = metadata.elapsedMillis;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setElapsedMillis(elapsedMillis);
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setPlatform();
                                String afmaVersion = monitor.versionInfo.afmaVersion;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setAfmaVersion(afmaVersion);
                                String appId = monitor.appId;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setAppId(appId);
                                String osVersion = Build.VERSION.RELEASE;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setOsVersion(osVersion);
                                int sdkVersion = Build.VERSION.SDK_INT;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setSdkVersion(sdkVersion);
                                int statusCode = metadata.statusCode;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setStatusCode(statusCode);
                                int category = metadata.category;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setCategory(category);
                                long apkVersionCode = monitor.apkVersionCode;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setApkVersionCode(apkVersionCode);
                                int sizeBytes = metadata.sizeBytes;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setSizeBytes(sizeBytes);
                                String label = metadata.label;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setLabel(label);
                                String tag = metadata.tag;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setTag(tag);
                                String source = metadata.source;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setSource(source);
                                // The adapter is looked up by the metadata source. A missing
                                // adapter or version is recorded as an empty string rather than
                                // left unset.
                                AdapterInfo adapterInfo = monitor.adapterStore.find(metadata.source);
                                String adapterVersion;
                                zzbyi version;
                                if (adapterInfo != null && (version = adapterInfo.version) != null) {
                                    adapterVersion = version.toString();
                                } else {
                                    adapterVersion = "";
                                }
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setAdapterVersion(adapterVersion);
                                String origin = metadata.origin;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setOrigin(origin);
                                zzfrl payload = metadata.payload;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setPayload(payload);
                                String path = metadata.path;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setPath(path);
                                String reason = metadata.reason;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setReason(reason);
                                String host = metadata.host;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setHost(host);
                                long startTime = metadata.startTime;
                                entryBuilder.copyOnWrite();
                                ((MonitorEntry) entryBuilder.instance).setStartTime(startTime);
                                // Network speeds and the signals block are added only when their
                                // flags are on. Null signals or a null instance ID is skipped
                                // rather than set.
                                BoolFlagKey includeNetworkSpeed = AdConfig.INCLUDE_NETWORK_SPEEDS;
                                if ((Boolean) settings.settingsStore.get(includeNetworkSpeed)) {
                                    AbstractCollection networkSpeeds = monitor.networkSpeeds;
                                    entryBuilder.copyOnWrite();
                                    ((MonitorEntry) entryBuilder.instance).addAllNetworkSpeeds(networkSpeeds);
                                }
                                BoolFlagKey isAsiEnabled = AdConfig.ASI_ENABLED;
                                if ((Boolean) settings.settingsStore.get(isAsiEnabled)) {
                                    SignalsState signalsState = monitor.signals;
                                    SignalsProto signalsProto = signalsState.signals;
                                    String firebaseInstanceId = signalsState.firebaseInstanceId;
                                    if (signalsProto != null) {
                                        entryBuilder.copyOnWrite();
                                        ((MonitorEntry) entryBuilder.instance).setSignals(signalsProto);
                                    }
                                    if (firebaseInstanceId != null) {
                                        entryBuilder.copyOnWrite();
                                        ((MonitorEntry) entryBuilder.instance).setFirebaseInstanceId(firebaseInstanceId);
                                    }
                                }
                                // The finished entry is wrapped in a batch item and added to the
                                // shared batch while LOG_LOCK is still held.
                                AbstractProtoBuilder itemBuilder = MonitorBatchItem.newBuilder();
                                itemBuilder.copyOnWrite();
                                ((MonitorBatchItem) itemBuilder.instance).setEntry((MonitorEntry) entryBuilder.build());
                                batchBuilder.copyOnWrite();
                                ((MonitorBatch) batchBuilder.instance).addItem((MonitorBatchItem) itemBuilder.build());
                            }
                        }
                    }
                    return;
                }
                // Kind 7 notifies two optional binder listeners in turn: the availability listener
                // gets the current ads info, and the preload listener gets the ad unit ID and the
                // native ad info. Each call has its own try, so a remote failure in the first does
                // not stop the second.
                case 7: {
                    AdPreloader preloader = (AdPreloader) this.payload;
                    net.sydalor.android.ads2.NativeAdInfo nativeAdInfo = (net.sydalor.android.ads2.NativeAdInfo) this.owner;
                    BinderProxy availabilityListener = preloader.availabilityListener;
                    if (availabilityListener != null) {
                        try {
                            // adsInfoRef is read when this runs, so the listener gets the latest
                            // value, not the one present when this instance was built.
                            zzfp adsInfo = (zzfp) preloader.adsInfoRef.get();
                            Parcel data = availabilityListener.obtainData();
                            ParcelUtils.writeParcelable(data, adsInfo);
                            availabilityListener.transact(1, data);
                        } catch (RemoteException e) {
                            int level = net.sydalor.android.ads5.AdDebugLog.level;
                            net.sydalor.android.logging.LogTree.error("Failed to call onAdsAvailable");
                        }
                    }
                    BinderProxy preloadListener = preloader.preloadListener;
                    if (preloadListener != null) {
                        try {
                            String adUnitId = preloader.adUnitId;
                            Parcel data = preloadListener.obtainData();
                            data.writeString(adUnitId);
                            ParcelUtils.writeStrongInterface(data, nativeAdInfo);
                            preloadListener.transact(1, data);
                        } catch (RemoteException e) {
                            int level = net.sydalor.android.ads5.AdDebugLog.level;
                            net.sydalor.android.logging.LogTree.error("Failed to call onAdPreloaded");
                        }
                    }
                    return;
                }
                // Kind 8 sends a preload failure with the ad unit ID and the error, using
                // transaction code 3. Nothing is sent without a listener, and a remote failure is
                // only logged.
                case 8: {
                    AdPreloader preloader = (AdPreloader) this.owner;
                    zze error = (zze) this.payload;
                    BinderProxy preloadListener = preloader.preloadListener;
                    if (preloadListener != null) {
                        try {
                            String adUnitId = preloader.adUnitId;
                            Parcel data = preloadListener.obtainData();
                            data.writeString(adUnitId);
                            ParcelUtils.writeParcelable(data, error);
                            preloadListener.transact(3, data);
                        } catch (RemoteException e) {
                            int level = net.sydalor.android.ads5.AdDebugLog.level;
                            net.sydalor.android.logging.LogTree.error("Failed to call onAdFailedToPreload");
                        }
                    }
                    return;
                }
                // Kind 9 creates a token for the context and completes the completer with it. If
                // create throws, the exception leaves run() and the completer never gets a result.
                case 9: {
                    Context context = (Context) this.owner;
                    ((net.sydalor.android.tasks.Completer) this.payload).setResult(TokenFactory.create(context, "GLAS"));
                    return;
                }
                // Kind 10 throws zzgmg for a bundle that fails validation. Only a valid bundle
                // updates the loader's version, which is the bundle header's version appended to
                // the fixed prefix.
                case 10: {
                    ProgramLoader loader = (ProgramLoader) this.owner;
                    ProgramBundle bundle = (ProgramBundle) this.payload;
                    if (!loader.validator.isValid(bundle)) {
                        throw new zzgmg(2);
                    }
                    loader.version.set("2.904631200.".concat(String.valueOf(bundle.header.getVersion())));
                    return;
                }
                // Kind 11 handles a service connection. It turns the binder into a service, stores
                // it on the launcher, links a death recipient, and then runs and clears the queued
                // runnables.
                case 11: {
                    IBinder iBinder = (IBinder) this.payload;
                    int stubVersion = OverlayServiceStub.VERSION;
                    OverlayService service;
                    // A null binder gives a null service.
                    if (iBinder == null) {
                        service = null;
                    } else {
                        // queryLocalInterface returns the local object only when the binder lives
                        // in this process; otherwise calls go through the proxy.
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.lmd.protocol.ILmdOverlayService");
                        service = queryLocalInterface instanceof OverlayService ? (OverlayService) queryLocalInterface
                                : new OverlayServiceProxy(iBinder, "com.google.android.play.core.lmd.protocol.ILmdOverlayService", 0);
                    }
                    OverlayConnection connection = (OverlayConnection) this.owner;
                    OverlayLauncher overlayLauncher = connection.launcher;
                    overlayLauncher.listener = service;
                    ((PlayCoreLogger) overlayLauncher.adSource).debug("linkToDeath");
                    try {
                        OverlayService listener = (OverlayService) overlayLauncher.listener;
                        if (listener == null) {
                            throw null;
                        }
                        ((BinderProxy) listener).remote.linkToDeath((OverlayDeathRecipient) overlayLauncher.volumeState, 0);
                    } catch (RemoteException e) {
                        // A failed link is logged, and the queued runnables still run afterwards.
                        OverlayLauncher failedLauncher = connection.launcher;
                        Object[] args = new Object[0];
                        ((PlayCoreLogger) failedLauncher.adSource).error(e, "linkToDeath failed", args);
                    }
                    OverlayLauncher overlayLauncher2 = connection.launcher;
                    overlayLauncher2.usesVolume = false;
                    // The queued runnables run while the list's monitor is held, so code that adds
                    // to the list under the same monitor waits until they have run and the list is
                    // cleared.
                    synchronized ((ArrayList) overlayLauncher2.webView) {
                        for (Runnable runnable : (ArrayList<Runnable>) overlayLauncher2.webView) {
                            runnable.run();
                        }
                        ((ArrayList) overlayLauncher2.webView).clear();
                    }
                    return;
                }
                case 12:
                    ((RequestHandler) this.owner).handle((RequestEvent) this.payload);
                    return;
                // Kind 13 applies a playback info update. It subtracts the acknowledged operations
                // and records any pending discontinuity. Only when no acknowledgements remain does
                // it apply the new state with a computed discontinuity.
                case 13: {
                    Constants player = (Constants) this.owner;
                    PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.payload;
                    // Example: with 3 pending acks and an update carrying 2, one remains and the
                    // state is not applied. A later update carrying 1 brings the count to 0 and
                    // applies that update's state.
                    int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
                    if (update.positionDiscontinuity) {
                        player.pendingDiscontinuityReason = update.discontinuityReason;
                        player.pendingDiscontinuity = true;
                    }
                    if (pendingAcks == 0) {
                        MediaTimeline newTimeline = ((PlaybackState) update.playbackState).timeline;
                        boolean previousEmpty = player.playbackState.timeline.isEmpty();
                        int windowIndex = -1;
                        // When the timeline goes from non-empty to empty, the masking window index
                        // and position are reset so that no old value is reused.
                        if (!previousEmpty && newTimeline.isEmpty()) {
                            player.maskingWindowIndex = -1;
                            player.maskingWindowPositionMs = 0L;
                        }
                        if (!newTimeline.isEmpty()) {
                            List timelines = Arrays.asList(((CompositeTimeline) newTimeline).childTimelines);
                            int size = timelines.size();
                            ArrayList holders = player.sourceHolders;
                            // Child timelines are matched to source holders by index, so the two
                            // counts must be equal or checkState throws.
                            Checks.checkState(size == holders.size());
                            for (int index = 0; index < timelines.size(); index++) {
                                ((SourceHolder) holders.get(index)).timeline = (MediaTimeline) timelines.get(index);
                            }
                        }
                        boolean positionDiscontinuity = true;
                        long discontinuityPositionUs = -9223372036854775807L;
                        if (player.pendingDiscontinuity) {
                            boolean bothEmpty = ((PlaybackState) update.playbackState).timeline.isEmpty()
                                    && player.playbackState.timeline.isEmpty();
                            boolean samePeriod = ((PlaybackState) update.playbackState).periodId.matches(player.playbackState.periodId);
                            long newStartUs = ((PlaybackState) update.playbackState).discontinuityStartUs;
                            long currentPositionUs = player.playbackState.positionUs;
                            // No discontinuity is reported when both timelines are empty, or when
                            // the period is the same and the new start equals the current
                            // position. For example, the same period with start 1000000 and
                            // position 1000000 reports none.
                            if (bothEmpty || samePeriod && newStartUs == currentPositionUs) {
                                positionDiscontinuity = false;
                            }
                            if (positionDiscontinuity) {
                                windowIndex = player.currentWindowIndex();
                                // For a content period, the position is changed from period time
                                // to window time by adding the period's offset in the window. For
                                // an ad, or an empty timeline, the raw start is used.
                                if (!newTimeline.isEmpty() && !((PlaybackState) update.playbackState).periodId.isAd()) {
                                    PlaybackState state = (PlaybackState) update.playbackState;
                                    AdMediaKey adMediaKey = state.periodId;
                                    discontinuityPositionUs = state.discontinuityStartUs;
                                    newTimeline.periodByUid(adMediaKey.periodUid, player.period);
                                    discontinuityPositionUs += player.period.positionInWindowUs;
                                } else {
                                    discontinuityPositionUs = ((PlaybackState) update.playbackState).discontinuityStartUs;
                                }
                            }
                        } else {
                            windowIndex = -1;
                            discontinuityPositionUs = -9223372036854775807L;
                            positionDiscontinuity = false;
                        }
                        // The pending flag is cleared whether or not a discontinuity was reported,
                        // so the next update starts without one. The stored reason is passed on
                        // unchanged.
                        player.pendingDiscontinuity = false;
                        player.updatePlaybackInfo((PlaybackState) update.playbackState, 1, positionDiscontinuity,
                                player.pendingDiscontinuityReason, discontinuityPositionUs, windowIndex);
                    }
                    return;
                }
                // Kinds 14 to 18 each pass one media metrics event to the matching reporter
                // method.
                case 14:
                    ((MetricsReporter) this.owner).reportNetworkEvent((NetworkEvent) this.payload);
                    return;
                case 15:
                    ((MetricsReporter) this.owner).reportPlaybackStateEvent((PlaybackStateEvent) this.payload);
                    return;
                case 16:
                    ((MetricsReporter) this.owner).reportTrackChangeEvent((TrackChangeEvent) this.payload);
                    return;
                case 17:
                    ((MetricsReporter) this.owner).reportPlaybackMetrics((PlaybackMetrics) this.payload);
                    return;
                case 18:
                    ((MetricsReporter) this.owner).reportPlaybackErrorEvent((PlaybackErrorEvent) this.payload);
                    return;
                // Kind 19 passes the audio event data to the player's audio event sink.
                case 19: {
                    InputHandler inputHandler = (InputHandler) this.owner;
                    AudioEventData eventData = (AudioEventData) this.payload;
                    inputHandler.getClass();
                    String tag = PlayerUtil.TAG;
                    ((PlayerComponentListener) inputHandler.listener).player.audioEventSink.onAudioEvent(eventData);
                    return;
                }
                case 20:
                    reportPlayerError();
                    return;
                // Kind 21 reads the routed device and, if there is one, posts kind 22 to the
                // routing handler so the capability update runs on that handler's thread. A null
                // route is ignored.
                case 21: {
                    RoutingChangeHandler routingHandler = (RoutingChangeHandler) this.owner;
                    AudioDeviceInfo routedDevice = ((AudioRouting) this.payload).getRoutedDevice();
                    if (routedDevice != null) {
                        ((Handler) routingHandler.handler).post(new DispatchRunnable(22, routingHandler, routedDevice));
                    }
                    return;
                }
                case 22:
                    onRoutedDeviceChanged();
                    return;
                case 23:
                    runSynchronizedTask();
                    return;
                // Kind 24 builds a session from the input handler, the host's config and 0, and
                // stores it through currentSession.set.
                case 24: {
                    RendererHost host = (RendererHost) this.owner;
                    InputHandler inputHandler = (InputHandler) this.payload;
                    RendererConfig config = host.config;
                    host.currentSession.set(host.buildSession(inputHandler, config, 0));
                    return;
                }
                case 25:
                    ((AsyncCallback) this.owner).zza(this.payload);
                    return;
                case 26:
                    updateTimelineState();
                    return;
                case 27:
                    postPendingEvent();
                    return;
                case 28:
                    initializePreferences();
                    return;
                // Any kind without its own case returns the app set ID. A stored ID that has not
                // expired is reused and its last-used time is refreshed. Otherwise a new random
                // UUID is stored together with its last-used and creation times. A storage failure
                // completes the completer with an exception and returns.
                default: {
                    net.sydalor.android.gpp.ConsentHandler consentHandler = (net.sydalor.android.gpp.ConsentHandler) this.owner;
                    net.sydalor.android.tasks.Completer completer = (net.sydalor.android.tasks.Completer) this.payload;
                    Context context = (Context) consentHandler.primary;
                    String string = net.sydalor.android.gpp.ConsentHandler.preferences(context).getString("app_set_id", null);
                    // A missing last-used time reads as -1, which makes the expiry -1 too. Since
                    // the current time is always later than that, a stored ID without a timestamp
                    // counts as expired.
                    long lastUsedTime = net.sydalor.android.gpp.ConsentHandler.preferences(context).getLong("app_set_id_last_used_time", -1L);
                    // The stored ID expires 390 days after it was last used.
                    long expiryTime = lastUsedTime != -1L ? lastUsedTime + 33696000000L : -1L;
                    // Example: last used at time T gives an expiry of T + 33696000000. The stored
                    // ID is reused up to and including that moment and replaced after it.
                    if (string != null && System.currentTimeMillis() <= expiryTime) {
                        try {
                            net.sydalor.android.gpp.ConsentHandler.updateLastUsedTime(context);
                        } catch (net.sydalor.android.gpp.AppSetIdException e) {
                            completer.setException(e);
                            return;
                        }
                    } else {
                        // A new ID is made when none is stored or the stored one has expired, and
                        // it overwrites the old one.
                        string = UUID.randomUUID().toString();
                        try {
                            // commit writes synchronously and returns false if the write fails.
                            // That result becomes an AppSetIdException, so the completer gets an
                            // error instead of an ID that was not saved.
                            if (!context.getSharedPreferences("app_set_id_storage", 0).edit()
                                    .putString("app_set_id", string).commit()) {
                                String packageName = String.valueOf(context.getPackageName());
                                Log.e("AppSet",
                                        packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName)
                                        : new String("Failed to store app set ID generated for App "));
                                throw new net.sydalor.android.gpp.AppSetIdException("Failed to store the app set ID.");
                            }
                            // The last-used time is refreshed before the creation time is saved.
                            // If the second write fails, the new ID stays stored but the caller
                            // still gets an exception.
                            net.sydalor.android.gpp.ConsentHandler.updateLastUsedTime(context);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage", 0);
                            long currentTimeMillis = System.currentTimeMillis();
                            if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis)
                                    .commit()) {
                                String packageName = String.valueOf(context.getPackageName());
                                Log.e("AppSet",
                                        packageName.length() != 0
                                        ? "Failed to store app set ID creation time for App ".concat(packageName)
                                        : new String("Failed to store app set ID creation time for App "));
                                throw new net.sydalor.android.gpp.AppSetIdException("Failed to store the app set ID creation time.");
                            }
                        } catch (net.sydalor.android.gpp.AppSetIdException e) {
                            completer.setException(e);
                            return;
                        }
                    }
                    // Reached only after the reuse or generation path succeeded. The ID is passed
                    // on together with 1.
                    completer.setResult(new net.sydalor.android.appset.AppSetIdInfo(string, 1));
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds kind 8 with the preloader as owner and the error as payload. Only the preloader is
     * checked for null.
     */
    public DispatchRunnable(AdPreloader preloader, zze error) {
        this.kind = 8;
        this.payload = error;
        Objects.requireNonNull(preloader);
        this.owner = preloader;
    }

    /**
     * Builds kind 7 with the roles reversed compared with kind 8: the native ad info is the owner
     * and the non-null preloader is the payload, matching how case 7 casts them.
     */
    public DispatchRunnable(AdPreloader preloader, net.sydalor.android.ads2.NativeAdInfo nativeAdInfo) {
        this.kind = 7;
        this.owner = nativeAdInfo;
        Objects.requireNonNull(preloader);
        this.payload = preloader;
    }

    /**
     * Builds kind 27 with a new EventPoster as owner, so postPendingEvent takes from a poster that
     * this instance creates itself.
     */
    public DispatchRunnable(net.sydalor.android.posts.PostReceiver receiver) {
        this.kind = 27;
        this.payload = receiver;
        this.owner = new EventPoster(13, false);
    }

    // Rethrows checked exceptions from run() without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred type erases to Throwable, so the original throwable is thrown
        // unchanged. The declared RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
