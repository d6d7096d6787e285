/*
 * Builds one component of a MainEventLoop, chosen by the integer kind fixed at construction, each
 * time invoke runs. Each branch gathers dependencies from the loop's fields and from holders read
 * through getValue(), then returns a new object. Kinds 0 and 1 read the latest config value
 * without waiting and pick between the repository and the fallback classifier. Kinds 3 and 6 to 8
 * turn a generic type into a storage adapter wrapped in a NamedCache. Kinds 2, 9 and the default
 * branch feed mapped engine-event streams into their components.
 */
package net.sydalor.android.coroutine2;

import com.welredor.android.TriggersProviderImpl;
import com.welredor.android.classificationmodels.api.ClmSegmentationApi;
import com.squareup.moshi.Moshi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import net.sydalor.android.clm.ClassificationModelCache;
import net.sydalor.android.classificationmodels.ClassificationModelRepository;
import net.sydalor.android.clm.ClassificationModelSource;
import net.sydalor.android.config2.Config;
import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.util3.CookieParser;
import net.sydalor.android.coroutines.CoroutineHandle;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.au0.Job;
import net.sydalor.android.db.IdentityDao;
import net.sydalor.android.eventqueue.DebugAction;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.identification.IdentificationStore;
import net.sydalor.android.identification.IdentityManager;
import net.sydalor.android.identification.UiStateProvider;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.persistence.PreferenceStore;
import net.sydalor.android.persistence.RepositoryAdapter;
import net.sydalor.android.persistence.RepositoryAdapterFactory;
import net.sydalor.android.platform.PlatformServices;
import net.sydalor.android.runtime.RuntimeState;
import net.sydalor.android.scope.CoroutineScopeImpl;
import net.sydalor.android.segmentation.SegmentationProvider;
import net.sydalor.android.selectors.Selector;
import net.sydalor.android.tracking.EventTracker;
import net.sydalor.android.types.ParameterizedTypeImpl;

// Builds one of the event loop's components, chosen by kind.
public final class ComponentFactory implements Function0 {
    /**
     * Selects the branch in invoke: 0 through 10 have their own cases, and every other value,
     * negatives included, reaches the default branch that builds a ClassificationModelRepository.
     */
    public final int kind;
    /**
     * Supplies every dependency; its fields are read when invoke runs, not when this factory is
     * built.
     */
    public final MainEventLoop mainEventLoop;

    public ComponentFactory(MainEventLoop mainEventLoop, int i) {
        this.kind = i;
        this.mainEventLoop = mainEventLoop;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MainEventLoop mainEventLoop = this.mainEventLoop;
        switch (i) {
            case 0:
                {
                    Observable configUpdates = ((ConfigProviderImpl) mainEventLoop.config).configUpdates;
                    Selector selector = new Selector(9);
                    // blockingMostRecent(Boolean.FALSE) gives an iterator whose next() returns the
                    // latest mapped config value, or FALSE if none has arrived, without waiting
                    // for a new one. So before any config emission the fallback classifier is
                    // returned, and once the selector-9 value maps to true the shared repository
                    // is returned instead.
                    return ((Boolean) configUpdates.map(new MapFunction(selector, 1)).blockingMostRecent(Boolean.FALSE).iterator().next())
                            .booleanValue() ? (ClassificationModelRepository) mainEventLoop.classificationModelRepository.getValue() : mainEventLoop.fallbackClassifier;
                }
            case 1:
                {
                    Observable configUpdates = ((ConfigProviderImpl) mainEventLoop.config).configUpdates;
                    Selector selector = new Selector(6);
                    // Same choice as kind 0, but the flag comes through selector 6 and a
                    // UiStateProvider mapping. An absent config value also defaults to FALSE, so
                    // this returns the fallback classifier.
                    return ((Boolean) configUpdates.map(new UiStateProvider(selector, 28)).blockingMostRecent(Boolean.FALSE)
                            .iterator().next()).booleanValue() ? (ClassificationModelRepository) mainEventLoop.classificationModelRepository.getValue() : mainEventLoop.fallbackClassifier;
                }
            case 2:
                {
                    Config config = mainEventLoop.config;
                    ClassificationModelSource source = (ClassificationModelSource) mainEventLoop.classificationModelSource.getValue();
                    Observable engineEvents = mainEventLoop.engine.engineEvents;
                    Selector selector = new Selector(8);
                    // Engine events reduced through selector 8 form the stream the segmentation
                    // provider receives. The next line fails with a null-pointer error if map
                    // returned null.
                    Observable mapped = engineEvents.map(new MapFunction(selector, 0));
                    Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
                    ClassificationModelCache cache = (ClassificationModelCache) mainEventLoop.classificationModelCache.getValue();
                    EventTracker eventTracker = mainEventLoop.eventTracker;
                    PlatformServices platformServices = mainEventLoop.platformServices;
                    return new SegmentationProvider(config, cache, source, mapped, eventTracker, platformServices);
                }
            case 3:
                {
                    RepositoryAdapterFactory factory = (RepositoryAdapterFactory) mainEventLoop.adapterFactory.getValue();
                    // Fails fast if the holder yielded no factory, before create is attempted.
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    // The adapter persists a List<Integer>. Its type is built at runtime because
                    // the adapter needs the full generic type, which Java erases from List.class.
                    RepositoryAdapter adapter = factory.create(CookieParser.parameterizedType(List.class, Integer.class));
                    return new NamedCache("cachedSegments", adapter);
                }
            case 4:
                {
                    // The DAO is taken fresh from the database each time this kind is built.
                    IdentityDao dao = mainEventLoop.database.identityDao();
                    ErrorLogger errorReporter = mainEventLoop.errorReporter;
                    Logger2 logger = mainEventLoop.logger;
                    DebugAction debugActionRecorder = mainEventLoop.debugActionRecorder;
                    // from turns the threading executor into a coroutine dispatcher. The scope
                    // built from it through a Job gives the identification store its own scope on
                    // that executor.
                    CoroutineHandle handle = kotlinx.coroutines.ExecutorsKt.from(mainEventLoop.threading.executor());
                    CoroutineScopeImpl scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(new Job(handle));
                    TimestampSupplier clock = TimestampSupplier.INSTANCE;
                    // These checks throw before the store is constructed if any of the four
                    // dependencies is null. The scope is not checked here.
                    Intrinsics.checkNotNullParameter(dao, "dao");
                    Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
                    Intrinsics.checkNotNullParameter(logger, "logger");
                    Intrinsics.checkNotNullParameter(debugActionRecorder, "debugActionRecorder");
                    return new IdentificationStore(dao, errorReporter, logger, debugActionRecorder, scope);
                }
            case 5:
                {
                    PreferenceStore preferenceStore = mainEventLoop.preferenceStore;
                    Moshi moshi = mainEventLoop.moshi;
                    ErrorLogger errorReporter = mainEventLoop.errorReporter;
                    // Other kinds get their factory from adapterFactory.getValue(), not from this
                    // branch directly.
                    return new RepositoryAdapterFactory(preferenceStore, moshi, errorReporter);
                }
            case 6:
                {
                    RepositoryAdapterFactory factory = (RepositoryAdapterFactory) mainEventLoop.adapterFactory.getValue();
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    Class<List> listClass = List.class;
                    Class<Map> mapClass = Map.class;
                    // Builds the inner List<Integer> first, so it can be nested as the value type
                    // of the map below.
                    ParameterizedTypeImpl listType = CookieParser.parameterizedType(listClass, Integer.class);
                    // The resulting adapter type is Map<String, List<Integer>>, stored under
                    // "cachedReactions".
                    RepositoryAdapter adapter = factory.create(CookieParser.parameterizedType(mapClass, String.class, listType));
                    return new NamedCache("cachedReactions", adapter);
                }
            case 7:
                {
                    RepositoryAdapterFactory factory = (RepositoryAdapterFactory) mainEventLoop.adapterFactory.getValue();
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    // The adapter type is List<String>, kept under "cachedCohorts"; this is the
                    // one list-of-strings cache here.
                    RepositoryAdapter adapter = factory.create(CookieParser.parameterizedType(List.class, String.class));
                    return new NamedCache("cachedCohorts", adapter);
                }
            case 8:
                {
                    RepositoryAdapterFactory factory = (RepositoryAdapterFactory) mainEventLoop.adapterFactory.getValue();
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    Class<List> listClass = List.class;
                    Class<Map> mapClass = Map.class;
                    ParameterizedTypeImpl listType = CookieParser.parameterizedType(listClass, String.class);
                    // The adapter type is Map<String, List<String>>, which differs from kind 6
                    // only in the list's element type.
                    RepositoryAdapter adapter = factory.create(CookieParser.parameterizedType(mapClass, String.class, listType));
                    return new NamedCache("cachedActivations", adapter);
                }
            case 9:
                {
                    Observable engineEvents = mainEventLoop.engine.engineEvents;
                    Selector selector = new Selector(10);
                    // Engine events reduced through selector 10 become the input stream of the
                    // triggers provider.
                    Observable mapped = engineEvents.map(new MapFunction(selector, 2));
                    Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
                    Config config = mainEventLoop.config;
                    ErrorLogger errorLogger = mainEventLoop.errorReporter;
                    Logger2 logger = mainEventLoop.logger;
                    return new TriggersProviderImpl(mapped, config, errorLogger, logger);
                }
            case 10:
                {
                    // The identity manager wraps the store from identificationStore, so it shares
                    // whatever instance that holder returns.
                    IdentificationStore store = (IdentificationStore) mainEventLoop.identificationStore.getValue();
                    ErrorLogger errorReporter = mainEventLoop.errorReporter;
                    return new IdentityManager(store, errorReporter);
                }
            default:
                {
                    EventTracker eventTracker = mainEventLoop.eventTracker;
                    Config config = mainEventLoop.config;
                    // Retrofit builds an implementation of the ClmSegmentationApi interface, and
                    // the next line rejects a null result.
                    Object objCreate = mainEventLoop.retrofit.create(ClmSegmentationApi.class);
                    Intrinsics.checkNotNullExpressionValue(objCreate, "create(...)");
                    ClmSegmentationApi api = (ClmSegmentationApi) objCreate;
                    Observable engineEvents = mainEventLoop.engine.engineEvents;
                    Selector selector = new Selector(7);
                    // Selector 7 with a UiStateProvider mapping produces the engine-event stream
                    // handed to the repository.
                    Observable mapped = engineEvents.map(new UiStateProvider(selector, 29));
                    Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
                    RuntimeState runtimeState = mainEventLoop.runtimeState;
                    // Uses the classificationThreading executor, not the threading executor from
                    // kind 4, so the repository's coroutines run apart from the identification
                    // store's.
                    CoroutineHandle handle = kotlinx.coroutines.ExecutorsKt.from(mainEventLoop.classificationThreading.executor);
                    CoroutineScopeImpl scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(new Job(handle));
                    ModelCallbacks modelCallbacks = mainEventLoop.modelCallbacks;
                    return new ClassificationModelRepository(eventTracker, config, api, mapped, runtimeState, scope, modelCallbacks);
                }
        }
    }
}
