/*
 * Assembles a MainEventLoop when get is called. The constructor only stores providers and
 * factories; none is resolved until get runs. get then asks each one for its instance in field
 * order and casts the result to the expected type. It also builds a few objects itself and passes
 * everything positionally to the MainEventLoop constructor. Whether two loops share a dependency
 * depends on that dependency's provider, except for the objects built inline, which are new on
 * every call.
 */
package net.sydalor.android.coroutine2;

import com.welredor.android.EventTrackerImpl;
import com.welredor.android.common.room.WelredorDb;

import net.sydalor.android.coroutines.EventFetcher;
import net.sydalor.android.coroutines.EventPublisher;
import net.sydalor.android.coroutines.IndexedFactory;
import net.sydalor.android.coroutines.QueryEngineFactory;
import net.sydalor.android.coroutines.TriggersProviderFactory;
import net.sydalor.android.audiencesync.ActivationsRepositoryFactory;
import net.sydalor.android.audiencesync.SegmentRepository;
import net.sydalor.android.audiencesync.SegmentRepositoryFactory;
import net.sydalor.android.audiencesync.SegmentSyncer;
import net.sydalor.android.audiencesync.SegmentSyncerFactory;
import net.sydalor.android.au0.CoroutineScopeHolder;
import net.sydalor.android.log.IdentityManager;
import net.sydalor.android.analytics2.SelectorFunction;
import net.sydalor.android.tracking.CohortListenerFactory;
import net.sydalor.android.tracking.ExternalStateProvider;
import net.sydalor.android.tracking.QueryEngine;
import net.sydalor.android.tracking.QueryStateProvider;
import net.sydalor.android.tracking.StateProcessor;
import net.sydalor.android.tracking.StateRepository;
import net.sydalor.android.tracking.StateSynchronizer;
import net.sydalor.android.bridge.ActivationsProvider;
import net.sydalor.android.identification.ActivationsProviderFactory;
import net.sydalor.android.identification.ActivationsRepository;
import net.sydalor.android.identification.CohortListener;
import net.sydalor.android.identification.CohortStore;
import net.sydalor.android.identification.CohortStoreFactory;
import net.sydalor.android.identification.CohortSyncer;
import net.sydalor.android.supplier.Provider;
import net.sydalor.android.classificationmodels.NetworkConnectivityProvider;
import net.sydalor.android.storage.RepositoryFactory;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.lookalike.ContextualTracker;
import net.sydalor.android.config2.ConfigRepository;
import net.sydalor.android.metrics.TriggersProvider;
import net.sydalor.android.vj0.ClientContextProvider;
import net.sydalor.android.vj0.ClientContextRecorder;
import net.sydalor.android.identification.UserIdProvider;
import net.sydalor.android.network2.NetworkErrorHandler;
import net.sydalor.android.zo0.Factory;

import retrofit2.Retrofit;

// Builds the main event loop from the providers of its dependencies.
public final class MainEventLoopFactory implements Factory {
    /**
     * Like every Provider field here, this is resolved only inside get, never at construction, so
     * building the factory triggers no work.
     */
    public final Provider retrofitProvider;
    public final Provider moshiProvider;
    public final Provider configRepositoryProvider;
    public final Provider repositoryFactoryProvider;
    public final Provider databaseProvider;
    public final Provider loggerProvider;
    public final Provider networkErrorHandlerProvider;
    public final Provider clientContextProviderProvider;
    public final Provider clientContextRecorderProvider;
    public final Provider userIdProviderProvider;
    public final Provider coroutineScopeProvider;
    public final Provider metricsTrackerProvider;
    /**
     * Declared as a Provider but filled with a SegmentRepositoryFactory; get relies only on its
     * get method.
     */
    public final Provider segmentRepositoryProvider;
    /**
     * Filled with a SegmentSyncerFactory, widened to Provider in the same way.
     */
    public final Provider segmentSyncerProvider;
    public final Provider stateSynchronizerProvider;
    public final Provider metricsProvider;
    public final Provider stateRepositoryProvider;
    public final Provider eventPublisherProvider;
    public final Provider identityManagerProvider;
    /**
     * Filled with an IndexedFactory whose result get casts to EventTrackerImpl.
     */
    public final Provider eventTrackerProvider;
    /**
     * Also filled with an IndexedFactory; its result is cast to QueryStateProvider.
     */
    public final Provider queryStateProviderProvider;
    /**
     * Holds a TriggersProviderFactory widened to Provider.
     */
    public final Provider triggersProviderProvider;
    /**
     * Holds a CohortListenerFactory widened to Provider.
     */
    public final Provider cohortListenerProvider;
    /**
     * Holds a QueryEngineFactory widened to Provider.
     */
    public final Provider queryEngineProvider;
    public final Provider eventFetcherProvider;
    public final Provider contextualTrackerProvider;
    /**
     * Kept at its concrete factory type rather than widened to Provider, as are the last two
     * fields.
     */
    public final ActivationsProviderFactory activationsProviderFactory;
    public final Provider cohortSyncerProvider;
    public final Provider externalStateProviderProvider;
    public final Provider stateProcessorProvider;
    public final ActivationsRepositoryFactory activationsRepositoryFactory;
    public final CohortStoreFactory cohortStoreFactory;

    /**
     * Stores each argument in the field of matching role. The typed factories for segments, event
     * tracker, query state, triggers, cohort listener and query engine are widened to Provider
     * here. Swapping two arguments of the same Provider type would compile and wire the wrong
     * dependency.
     */
    public MainEventLoopFactory(Provider retrofitProvider, Provider moshiProvider, Provider configRepositoryProvider,
            Provider repositoryFactoryProvider, Provider databaseProvider, Provider loggerProvider,
            Provider networkErrorHandlerProvider, Provider clientContextProviderProvider,
            Provider clientContextRecorderProvider, Provider userIdProviderProvider, Provider coroutineScopeProvider,
            Provider metricsTrackerProvider, SegmentRepositoryFactory segmentRepositoryFactory,
            SegmentSyncerFactory segmentSyncerFactory, Provider stateSynchronizerProvider, Provider metricsProvider,
            Provider stateRepositoryProvider, Provider eventPublisherProvider, Provider identityManagerProvider,
            IndexedFactory eventTrackerFactory, IndexedFactory queryStateProviderFactory,
            TriggersProviderFactory triggersProviderFactory, CohortListenerFactory cohortListenerFactory,
            QueryEngineFactory queryEngineFactory, Provider eventFetcherProvider, Provider contextualTrackerProvider,
            ActivationsProviderFactory activationsProviderFactory, Provider cohortSyncerProvider,
            Provider externalStateProviderProvider, Provider stateProcessorProvider,
            ActivationsRepositoryFactory activationsRepositoryFactory, CohortStoreFactory cohortStoreFactory) {
        this.retrofitProvider = retrofitProvider;
        this.moshiProvider = moshiProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.repositoryFactoryProvider = repositoryFactoryProvider;
        this.databaseProvider = databaseProvider;
        this.loggerProvider = loggerProvider;
        this.networkErrorHandlerProvider = networkErrorHandlerProvider;
        this.clientContextProviderProvider = clientContextProviderProvider;
        this.clientContextRecorderProvider = clientContextRecorderProvider;
        this.userIdProviderProvider = userIdProviderProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.metricsTrackerProvider = metricsTrackerProvider;
        this.segmentRepositoryProvider = segmentRepositoryFactory;
        this.segmentSyncerProvider = segmentSyncerFactory;
        this.stateSynchronizerProvider = stateSynchronizerProvider;
        this.metricsProvider = metricsProvider;
        this.stateRepositoryProvider = stateRepositoryProvider;
        this.eventPublisherProvider = eventPublisherProvider;
        this.identityManagerProvider = identityManagerProvider;
        this.eventTrackerProvider = eventTrackerFactory;
        this.queryStateProviderProvider = queryStateProviderFactory;
        this.triggersProviderProvider = triggersProviderFactory;
        this.cohortListenerProvider = cohortListenerFactory;
        this.queryEngineProvider = queryEngineFactory;
        this.eventFetcherProvider = eventFetcherProvider;
        this.contextualTrackerProvider = contextualTrackerProvider;
        this.activationsProviderFactory = activationsProviderFactory;
        this.cohortSyncerProvider = cohortSyncerProvider;
        this.externalStateProviderProvider = externalStateProviderProvider;
        this.stateProcessorProvider = stateProcessorProvider;
        this.activationsRepositoryFactory = activationsRepositoryFactory;
        this.cohortStoreFactory = cohortStoreFactory;
    }

    @Override
    public final Object get() {
        // Each get call asks every provider again, so two calls give two loops that share only
        // what the providers themselves reuse.
        Retrofit retrofit = (Retrofit) retrofitProvider.get();
        // The Moshi instance is cast to the library's own type and passed through untouched.
        com.squareup.moshi.d moshi = (com.squareup.moshi.d) moshiProvider.get();
        ConfigRepository configRepository = (ConfigRepository) configRepositoryProvider.get();
        RepositoryFactory repositoryFactory = (RepositoryFactory) repositoryFactoryProvider.get();
        // This database handle is passed to the loop as is; this factory does not open or close
        // it.
        WelredorDb db = (WelredorDb) databaseProvider.get();
        Logger2 logger = (Logger2) loggerProvider.get();
        NetworkErrorHandler networkErrorHandler = (NetworkErrorHandler) networkErrorHandlerProvider.get();
        ClientContextProvider clientContextProvider = (ClientContextProvider) clientContextProviderProvider.get();
        ClientContextRecorder clientContextRecorder = (ClientContextRecorder) clientContextRecorderProvider.get();
        UserIdProvider userIdProvider = (UserIdProvider) userIdProviderProvider.get();
        // If a provider returns an object of another type, the cast fails with ClassCastException
        // here, before any MainEventLoop is built. A null passes every cast.
        CoroutineScopeHolder coroutineScope = (CoroutineScopeHolder) coroutineScopeProvider.get();
        // Built inline rather than injected, so each loop gets its own connectivity provider.
        NetworkConnectivityProvider connectivityProvider = new NetworkConnectivityProvider();
        MetricsTracker metricsTracker = (MetricsTracker) metricsTrackerProvider.get();
        SegmentRepository segmentRepository = (SegmentRepository) segmentRepositoryProvider.get();
        SegmentSyncer segmentSyncer = (SegmentSyncer) segmentSyncerProvider.get();
        StateSynchronizer stateSynchronizer = (StateSynchronizer) stateSynchronizerProvider.get();
        com.welredor.android.metrics.a metrics = (com.welredor.android.metrics.a) metricsProvider.get();
        StateRepository stateRepository = (StateRepository) stateRepositoryProvider.get();
        EventPublisher eventPublisher = (EventPublisher) eventPublisherProvider.get();
        IdentityManager identityManager = (IdentityManager) identityManagerProvider.get();
        // The IndexedFactory stored for the event tracker must produce an EventTrackerImpl, or
        // this cast fails.
        EventTrackerImpl impl = (EventTrackerImpl) eventTrackerProvider.get();
        QueryStateProvider queryStateProvider = (QueryStateProvider) this.queryStateProviderProvider.get();
        TriggersProvider triggersProvider = (TriggersProvider) triggersProviderProvider.get();
        CohortListener cohortListener = (CohortListener) cohortListenerProvider.get();
        QueryEngine queryEngine = (QueryEngine) queryEngineProvider.get();
        EventFetcher eventFetcher = (EventFetcher) eventFetcherProvider.get();
        ContextualTracker contextualTracker = (ContextualTracker) contextualTrackerProvider.get();
        ActivationsProvider activationsProvider = (ActivationsProvider) activationsProviderFactory.get();
        CohortSyncer cohortSyncer = (CohortSyncer) cohortSyncerProvider.get();
        ExternalStateProvider externalStateProvider = (ExternalStateProvider) externalStateProviderProvider.get();
        StateProcessor stateProcessor = (StateProcessor) stateProcessorProvider.get();
        // Also built inline on every call with a fixed constant argument, so it is never shared
        // between loops.
        SelectorFunction selectorFunction = new SelectorFunction(24);
        ActivationsRepository activationsRepository = (ActivationsRepository) activationsRepositoryFactory.get();
        CohortStore cohortStore = (CohortStore) cohortStoreFactory.get();
        // Arguments are matched by position, so reordering a local here or a parameter of the
        // MainEventLoop constructor silently changes which dependency lands in which slot. The
        // casts above only check the type of each value, not its position.
        return new MainEventLoop(retrofit, moshi, configRepository, repositoryFactory, db, logger, networkErrorHandler,
                clientContextProvider, clientContextRecorder, userIdProvider, coroutineScope, connectivityProvider,
                metricsTracker, segmentRepository, segmentSyncer, stateSynchronizer, metrics, stateRepository,
                eventPublisher, identityManager, impl, queryStateProvider, triggersProvider, cohortListener, queryEngine,
                eventFetcher, contextualTracker, activationsProvider, cohortSyncer, externalStateProvider,
                stateProcessor, selectorFunction, activationsRepository, cohortStore);
    }
}
