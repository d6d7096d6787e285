/*
 * Bundles the collaborators an engine session needs, null-checking each, and adds two helpers that
 * read shared storage. The constructor keeps the query-states subject in two forms: the subject
 * itself, so holders can push values, and a hidden Observable view that subscribers cannot cast
 * back to a subject. loadState reads the externally stored pair and answers only for a matching
 * owner key. reportQueryStatesSize picks a repository by engine type and reports the length of its
 * stored string as a metric. Both helpers read storage on every call, so they reflect its value at
 * call time.
 */
package net.sydalor.android.coroutines;

import com.welredor.android.device.DeviceArchitecture;
import com.welredor.android.engine.EngineType;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.audiencesync.ThirdPartyDataEventProcessor;
import net.sydalor.android.audiencesync.ThirdPartyDataProcessor;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.events.EventUpdateCallback;
import net.sydalor.android.identification.AliasPublisher;
import kotlin.Pair;
import net.sydalor.android.lookalike.LookalikeSource;
import net.sydalor.android.metrics.Metric;
import net.sydalor.android.metrics.MetricsTracker;
import net.sydalor.android.network2.ConnectivityProvider;
import net.sydalor.android.option.None;
import net.sydalor.android.option.Result2;
import net.sydalor.android.option.Some;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.state2.LegacyStateMigrator;
import net.sydalor.android.state2.StateSyncer;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.supplier.Supplier2;
import net.sydalor.android.tracking.EventPipeline;
import net.sydalor.android.tracking.SegmentEventTracker;
import net.sydalor.android.tracking.SessionManager2;

public final class EngineComponents {
    public final EventUpdateCallback eventDao;
    public final MigrationDependencies stateMigrator;
    public final MetricsTracker metricTracker;
    /**
     * Holds a pair of owning key and state JSON, read by loadState.
     */
    public final PreferenceSlot externalStateRepository;
    /**
     * Kept as a supplier, so the engine is not resolved when these components are built.
     */
    public final Supplier2 engineProvider;
    public final StateSyncer stateSynchroniser;
    public final LegacyStateMigrator legacyStateSynchroniser;
    public final ConfigProvider configProvider;
    public final Logger2 logger;
    public final io.reactivex.Scheduler engineScheduler;
    public final SegmentEventTracker segmentEventProcessor;
    public final SessionManager2 sessionIdProvider;
    public final SubjectHolder scriptProvider;
    public final ThirdPartyDataProcessor thirdPartyDataProcessor;
    public final ThirdPartyDataEventProcessor thirdPartyDataEventProcessor;
    public final AliasPublisher aliasPublisher;
    public final ConnectivityProvider networkConnectivityProvider;
    /**
     * Read-only view of queryStatesObservable, made in the constructor with hide().
     */
    public final io.reactivex.Observable queryStatesHidden;
    /**
     * The writable subject behind queryStatesHidden; values pushed here reach that view's
     * subscribers too.
     */
    public final io.reactivex.subjects.BehaviorSubject queryStatesObservable;
    public final DeviceArchitecture architecture;
    public final LookalikeSource lookalikeProvider;
    public final EventPipeline eventProcessor;
    /**
     * Holds the two query-states repositories that reportQueryStatesSize chooses between.
     */
    public final UserStateResolver engineRepositoryManager;

    /**
     * All 22 arguments are null-checked before any field is assigned, so a null argument throws
     * before the object is filled in.
     */
    public EngineComponents(
        io.reactivex.subjects.BehaviorSubject queryStatesSubject,
        SessionManager2 sessionIdProvider,
        SubjectHolder scriptProvider,
        ConfigProvider configProvider,
        StateSyncer stateSynchroniser,
        LegacyStateMigrator legacyStateSynchroniser,
        EventPipeline eventProcessor,
        SegmentEventTracker segmentEventProcessor,
        LookalikeSource lookalikeProvider,
        ThirdPartyDataProcessor thirdPartyDataProcessor,
        ThirdPartyDataEventProcessor thirdPartyDataEventProcessor,
        EventUpdateCallback eventDao,
        AliasPublisher aliasPublisher,
        PreferenceSlot externalStateRepository,
        ConnectivityProvider networkConnectivityProvider,
        MetricsTracker metricTracker,
        Logger2 logger,
        io.reactivex.Scheduler engineScheduler,
        Supplier2 engineProvider,
        DeviceArchitecture architecture,
        MigrationDependencies stateMigrator,
        UserStateResolver engineRepositoryManager
    ) {
        Intrinsics.checkNotNullParameter(queryStatesSubject, "queryStatesSubject");
        Intrinsics.checkNotNullParameter(sessionIdProvider, "sessionIdProvider");
        Intrinsics.checkNotNullParameter(scriptProvider, "scriptProvider");
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        Intrinsics.checkNotNullParameter(stateSynchroniser, "stateSynchroniser");
        Intrinsics.checkNotNullParameter(legacyStateSynchroniser, "legacyStateSynchroniser");
        Intrinsics.checkNotNullParameter(eventProcessor, "eventProcessor");
        Intrinsics.checkNotNullParameter(segmentEventProcessor, "segmentEventProcessor");
        Intrinsics.checkNotNullParameter(lookalikeProvider, "lookalikeProvider");
        Intrinsics.checkNotNullParameter(thirdPartyDataProcessor, "thirdPartyDataProcessor");
        Intrinsics.checkNotNullParameter(thirdPartyDataEventProcessor, "thirdPartyDataEventProcessor");
        Intrinsics.checkNotNullParameter(eventDao, "eventDao");
        Intrinsics.checkNotNullParameter(aliasPublisher, "aliasPublisher");
        Intrinsics.checkNotNullParameter(externalStateRepository, "externalStateRepository");
        Intrinsics.checkNotNullParameter(networkConnectivityProvider, "networkConnectivityProvider");
        Intrinsics.checkNotNullParameter(metricTracker, "metricTracker");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(engineScheduler, "engineScheduler");
        Intrinsics.checkNotNullParameter(engineProvider, "engineProvider");
        Intrinsics.checkNotNullParameter(architecture, "architecture");
        Intrinsics.checkNotNullParameter(stateMigrator, "stateMigrator");
        Intrinsics.checkNotNullParameter(engineRepositoryManager, "engineRepositoryManager");
        
        this.queryStatesObservable = queryStatesSubject;
        this.sessionIdProvider = sessionIdProvider;
        this.scriptProvider = scriptProvider;
        this.configProvider = configProvider;
        this.stateSynchroniser = stateSynchroniser;
        this.legacyStateSynchroniser = legacyStateSynchroniser;
        this.eventProcessor = eventProcessor;
        this.segmentEventProcessor = segmentEventProcessor;
        this.lookalikeProvider = lookalikeProvider;
        this.thirdPartyDataProcessor = thirdPartyDataProcessor;
        this.thirdPartyDataEventProcessor = thirdPartyDataEventProcessor;
        this.eventDao = eventDao;
        this.aliasPublisher = aliasPublisher;
        this.externalStateRepository = externalStateRepository;
        this.networkConnectivityProvider = networkConnectivityProvider;
        this.metricTracker = metricTracker;
        this.logger = logger;
        this.engineScheduler = engineScheduler;
        this.engineProvider = engineProvider;
        this.architecture = architecture;
        this.stateMigrator = stateMigrator;
        this.engineRepositoryManager = engineRepositoryManager;

        // hide() wraps the subject so callers of queryStatesHidden cannot emit values through it;
        // the check after it only guards the library's non-null return.
        io.reactivex.Observable queryStatesSubject2 = queryStatesSubject.hide();
        Intrinsics.checkNotNullExpressionValue(queryStatesSubject2, "hide(...)");
        this.queryStatesHidden = queryStatesSubject2;
    }

    // Returns the stored state when it belongs to the given key, otherwise an empty JSON object.
    public final String loadState(String key) {
        // The stored value is read as a pair of owning key and state JSON; a missing value becomes
        // None.
        Result2 result = com.uber.rxdogtag.p.O(this.externalStateRepository.get());
        // Owner filter: a stored pair survives only when its first element equals key, compared
        // with areEqual so that a null key matches only a null owner. For example, stored ("u1",
        // state) with key "u2" becomes None.
        if (!(result instanceof None)) {
            if (!(result instanceof Some)) {
                // Result2 is handled as having only None and Some; any other subtype throws here
                // and in the later branches.
                throw new NoWhenBranchMatchedException();
            }
            Object pair = ((Some) result).value;
            result = Intrinsics.areEqual(((Pair) pair).getFirst(), key) ? new Some(pair) : None.INSTANCE;
        }
        // The surviving pair is reduced to its second element, the state string.
        if (!(result instanceof None)) {
            if (!(result instanceof Some)) {
                throw new NoWhenBranchMatchedException();
            }
            result = new Some((String) ((Pair) ((Some) result).value).getSecond());
        }
        
        Object resultValue;
        // With nothing stored or another owner the caller gets "{}" instead of None; for key "u1"
        // and stored ("u1", "{\"a\":1}") it gets "{\"a\":1}".
        if (result instanceof None) {
            resultValue = "{}";
        } else {
            if (!(result instanceof Some)) {
                throw new NoWhenBranchMatchedException();
            }
            resultValue = ((Some) result).value;
        }
        
        return (String) resultValue;
    }

    /**
     * Picks the repository from the engine's type and tracks the length of the string stored
     * there; the engine argument is null-checked only after the resolver field is read.
     */
    public final void reportQueryStatesSize(SessionRepository engine) {
        UserStateResolver resolver = this.engineRepositoryManager;
        resolver.getClass();
        Intrinsics.checkNotNullParameter(engine, "engine");
        EngineType.Companion.getClass();
        // EngineController instances resolve to Legacy and read the exported repository; every
        // other engine resolves to Core and reads the internal one.
        EngineType engineType = EngineTypeResolver.resolveEngineType(engine);

        int bytes = 0;

        // Example: a Core engine whose stored states are {"q":[]} reports 8; a missing value
        // leaves bytes at 0.
        switch (engineType) {
            case Core: {
                String states = resolver.internalQueryStatesRepository.getKey();
                if (states != null) {
                    bytes = states.length();
                }
                break;
            }
            case Legacy: {
                String states = resolver.exportedUserStateRepository.getKey();
                if (states != null) {
                    bytes = states.length();
                }
                break;
            }
            default:
                // Only Core and Legacy are handled; any other EngineType constant throws here, and
                // no metric is sent.
                throw new NoWhenBranchMatchedException();
        }

        // The metric is tracked on every call, including when the value is 0.
        Metric metric = new Metric("sdk_query_states_byte_total", bytes);
        this.metricTracker.track(metric);
    }
}
