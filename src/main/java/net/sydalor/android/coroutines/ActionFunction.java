/*
 * Runs one of eleven Rx steps (cases 0 to 9 plus a default) of an engine start-up pipeline, chosen
 * by the integer kind fixed at construction, all against one shared EngineComponents. Kind 0
 * builds the top-level stream. It merges an identity-publishing Completable, an engine fetch (kind
 * 1) and an audience-sync Completable (kind 2), then sends each item through kind 3 (state
 * migration and A/B metric), a MapStep, kind 4 (logging) and kind 5 (lookalike sync on the engine
 * scheduler). Kinds 6 to 9 and the default are helper steps; kind 9 nests the default branch to
 * look up session data.
 */
package net.sydalor.android.coroutines;

import com.welredor.android.core.ExportedUserState;
import com.welredor.android.engine.EngineType;
import com.welredor.android.engine.model.LookalikeData;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;

import net.sydalor.android.ad.QueryHandler;
import net.sydalor.android.ad.ResultMapper;
import net.sydalor.android.ad.ValueProvider;
import net.sydalor.android.audiencesync.AudienceSyncFunction;
import net.sydalor.android.audiencesync.AudienceSyncMapper;
import net.sydalor.android.audiencesync.AudienceSyncState;
import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.coroutine2.SeekHolder;
import net.sydalor.android.dao.EntryDao;
import net.sydalor.android.events.TimedEntryDao;
import net.sydalor.android.database.RxDatabase;
import net.sydalor.android.dispatch5.SwitchLambda;
import net.sydalor.android.filter.TypeFilter;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.identity.IdentityConstants;
import net.sydalor.android.identity.IdentityPublisher;
import net.sydalor.android.interop.NativeUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import net.sydalor.android.logging.ClientLogger;
import net.sydalor.android.lookalike.LookalikeProvider;
import net.sydalor.android.metrics.Metric;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.queryengine.ErrorsState;
import net.sydalor.android.queryengine.QueryStatesBase;
import net.sydalor.android.storage.IdentitiesCallback;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.tracking.UserIdAndSessionId;
import net.sydalor.android.tracking2.FunctionAdapter;
import net.sydalor.android.tracking2.SwitchFunction;
import net.sydalor.android.tuple.Quadruple;
import net.sydalor.android.util.CharUtils;
import net.sydalor.android.version.TaskWrapper;

public final class ActionFunction implements Function1 {
    /**
     * Selects the branch of invoke: 0 to 9 have their own cases, and any other value, including
     * the 10 used by case 9, falls to the default branch.
     */
    public final int kind;
    /**
     * Shared by every branch and handed unchanged to each nested ActionFunction and helper, so all
     * steps of one pipeline read and write the same providers, slots and subjects.
     */
    public final EngineComponents viewModel;

    public ActionFunction(EngineComponents engineComponents, int i) {
        this.kind = i;
        this.viewModel = engineComponents;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        EngineComponents engineComponents = this.viewModel;
        switch (this.kind) {
            case 0: {
                // The Long is only null-checked and its value is never read, so every tick builds
                // the same pipeline.
                Long l = (Long) obj;
                Intrinsics.checkNotNullParameter(l, "it");
                IdentityPublisher identityPublisher = engineComponents.aliasPublisher;
                Flowable activeIdentities = identityPublisher.identityDao.observeIdentities();

                io.reactivex.internal.operators.flowable.j jVar = new io.reactivex.internal.operators.flowable.j(activeIdentities);

                IdentityConstants idConstants = IdentityConstants.INSTANCE;
                TypeFilter filter = new TypeFilter(14);
                io.reactivex.internal.operators.flowable.r filtered = new io.reactivex.internal.operators.flowable.r(jVar, filter, 0);

                Logger2 logger = identityPublisher.logger;
                Intrinsics.checkNotNullParameter(logger, "logger");
                // The callback uses the publisher's own logger, which must be non-null or
                // checkNotNullParameter throws first.
                IdentitiesCallback loggingCallback = new IdentitiesCallback(logger, 0);
                SeekHolder querySession = new SeekHolder(loggingCallback, 13);

                com.lansano.otpublishers.headless.Internal.Helper.f noOpCallback = io.reactivex.internal.functions.i.d;
                io.reactivex.internal.operators.flowable.m pairStream = new io.reactivex.internal.operators.flowable.m(filtered, noOpCallback, querySession);

                // Adds the "Attempting to publish aliases" log around the paired stream before
                // requests are mapped, so the message is tied to each publish attempt.
                io.reactivex.internal.operators.flowable.m loggedPairs = CharUtils.withLogging(pairStream, logger, "Attempting to publish aliases");

                SwitchFunction switchFunction = new SwitchFunction(15);
                FunctionAdapter adapter = new FunctionAdapter(switchFunction, 27);

                Flowable mappedRequest = new io.reactivex.internal.operators.flowable.d(loggedPairs, adapter, 1);

                SwitchLambda switchLambda = new SwitchLambda(identityPublisher, 8);
                FunctionAdapter outerAdapter = new FunctionAdapter(switchLambda, 28);

                // Ends the identity chain as a Completable, with SwitchLambda bound to the same
                // identityPublisher that supplied the DAO and logger.
                Completable identityEmission = mappedRequest.c(outerAdapter);

                Observable identityObservable;
                // Observable.merge needs Observables, so the Completable is converted: a
                // fuseable.c instance supplies its own a(), any other is wrapped in completable.o.
                // The third merge argument below repeats the same test inline.
                if (identityEmission instanceof io.reactivex.internal.fuseable.c) {
                    identityObservable = ((io.reactivex.internal.fuseable.c) identityEmission).a();
                } else {
                    identityObservable = new io.reactivex.internal.operators.completable.o(identityEmission, 0);
                }

                TimeUnit seconds = TimeUnit.SECONDS;

                io.reactivex.internal.operators.single.n delay1 = Single.i(1L, seconds);

                // Kinds 1 and 2 are nested with the same engineComponents, so the engine they
                // fetch and the sync they run come from this instance's providers.
                ActionFunction actionFunction1 = new ActionFunction(engineComponents, 1);
                com.lansano.otpublishers.headless.UI.viewmodel.e dispatcher1 = new com.lansano.otpublishers.headless.UI.viewmodel.e(actionFunction1, 25);

                io.reactivex.internal.operators.single.f flatMapped1 = new io.reactivex.internal.operators.single.f(delay1, dispatcher1, 0);

                Observable segment1 = flatMapped1.j();

                io.reactivex.internal.operators.single.n delay2 = Single.i(1L, seconds);

                ActionFunction actionFunction2 = new ActionFunction(engineComponents, 2);
                com.lansano.otpublishers.headless.UI.viewmodel.e dispatcher2 = new com.lansano.otpublishers.headless.UI.viewmodel.e(actionFunction2, 26);

                io.reactivex.internal.operators.completable.e flatMapped2 = new io.reactivex.internal.operators.completable.e(4, delay2, dispatcher2);

                // Kind 3 casts each item that reaches it to ComponentContext, so items of the
                // merged stream are expected to be engine contexts, such as the one kind 1 emits.
                Observable segment2 = Observable.merge(identityObservable, segment1, (Object) flatMapped2 instanceof io.reactivex.internal.fuseable.c
                        ? ((io.reactivex.internal.fuseable.c) (Object) flatMapped2).a()
                        : new io.reactivex.internal.operators.completable.o(flatMapped2, 0));

                ActionFunction actionFunction3 = new ActionFunction(engineComponents, 3);
                com.lansano.otpublishers.headless.UI.viewmodel.e doOnNextDispatcher = new com.lansano.otpublishers.headless.UI.viewmodel.e(actionFunction3, 27);
                Observable sideEffect = segment2.doOnNext(doOnNextDispatcher);

                // After this compose, kinds 4 and 5 cast items to Quadruple, so MapStep with tag 1
                // must turn each context into a Quadruple of context, Map, LookalikeData and Pair.
                MapStep mappingStep = new MapStep(engineComponents, 1);
                Observable transformed = sideEffect.compose(mappingStep);

                ActionFunction actionFunction4 = new ActionFunction(engineComponents, 4);
                com.lansano.otpublishers.headless.UI.viewmodel.e doOnNextDispatcher2 = new com.lansano.otpublishers.headless.UI.viewmodel.e(actionFunction4, 28);
                Observable finalObservable = transformed.doOnNext(doOnNextDispatcher2);

                ActionFunction actionFunction5 = new ActionFunction(engineComponents, 5);
                com.lansano.otpublishers.headless.UI.viewmodel.e flatMapDispatcher = new com.lansano.otpublishers.headless.UI.viewmodel.e(actionFunction5, 29);
                // Every Quadruple starts its own kind-5 sync Completable, and the Completable
                // returned here covers the whole chain.
                return finalObservable.flatMapCompletable(flatMapDispatcher);
            }
            case 1:
                Intrinsics.checkNotNullParameter((Long) obj, "it");
                // The provider is read each time this branch runs, not once when the
                // ActionFunction is built.
                return Single.e(engineComponents.engineProvider.get());
            case 2: {
                Long l2 = (Long) obj;
                Intrinsics.checkNotNullParameter(l2, "it");
                AudienceSyncState audienceSyncState = engineComponents.thirdPartyDataProcessor;
                Flowable queryStates = audienceSyncState.dataSource.observe();

                // The state stream is wrapped with tag 5 before it is joined with the config
                // subject.
                io.reactivex.internal.operators.completable.o all = new io.reactivex.internal.operators.completable.o(queryStates, 5);

                io.reactivex.subjects.BehaviorSubject configProvider = ((ConfigProviderImpl) audienceSyncState.configProvider).configs;

                Intrinsics.checkNotNull(configProvider, "source2");

                // combineLatest emits nothing until both the state stream and the config subject
                // have emitted, then emits again each time either one changes.
                Observable observable = Observable.combineLatest(all, configProvider, io.reactivex.rxkotlin.a.d);

                ResultMapper firstCallback = new ResultMapper(20);
                MapStep firstMap = new MapStep(firstCallback, 28);
                Observable firstMapped = observable.map(firstMap);

                // Consecutive equal results of the first map are dropped, so an unchanged state
                // does not restart the switchMap below.
                Observable stateChanges = firstMapped.distinctUntilChanged();

                ResultMapper secondCallback = new ResultMapper(21);
                MapStep secondMap = new MapStep(secondCallback, 29);
                Observable secondMapped = stateChanges.map(secondMap);

                AudienceSyncMapper mapper1 = new AudienceSyncMapper(audienceSyncState, 0);
                AudienceSyncFunction function1 = new AudienceSyncFunction(mapper1, 0);
                // switchMap disposes the inner stream of the previous value when a new one
                // arrives, so only the newest state's sync keeps running.
                Observable switchMapped = secondMapped.switchMap(function1);

                AudienceSyncMapper mapper2 = new AudienceSyncMapper(audienceSyncState, 1);
                AudienceSyncFunction function2 = new AudienceSyncFunction(mapper2, 1);
                Observable finalObservable = switchMapped.doOnNext(function2);

                // Items are discarded and only completion or error is passed on, which suits the
                // Completable that kind 0 merges.
                Completable result = finalObservable.ignoreElements();
                Intrinsics.checkNotNullExpressionValue(result, "ignoreElements(...)");
                return result;
            }
            case 3: {
                EngineType engineType;
                ComponentContext launcherContext = (ComponentContext) obj;
                // Logs before any slot is touched, so the start of migration shows in the log even
                // if a later step throws.
                com.uber.rxdogtag.p.Q(engineComponents.logger, new ValueProvider(10));

                MigrationDependencies migrationDependencies = engineComponents.stateMigrator;
                Intrinsics.checkNotNull(launcherContext);

                PreferenceSlot legacySlot = migrationDependencies.legacyStateSlot;
                PreferenceSlot coreSlot = migrationDependencies.coreStateSlot;

                EngineType.Companion companion = EngineType.Companion;
                companion.getClass();
                // The engine type is taken from the launcher context. The nested switch keeps
                // stored state only in that type's slot.
                engineType = EngineTypeResolver.resolveEngineType(launcherContext);

                Logger2 logger = migrationDependencies.logger;
                com.uber.rxdogtag.p.w(logger, new ShownCallback(engineType, 0));

                // Moves any stored user state into the slot of the selected engine type
                switch (engineType) {
                    // If the core slot already holds state, only a message is logged. Otherwise
                    // legacy state is converted by toExportedQueryMap into an ExportedUserState,
                    // keeping its first element. The result is written to the core slot before the
                    // legacy slot is cleared, so if the write throws, the legacy data is still
                    // there. If neither slot holds state, only a message is logged.
                    case Core: {
                        Pair coreState = (Pair) coreSlot.get();
                        if (coreState != null) {
                            com.uber.rxdogtag.p.w(logger, new MigrationMessageProvider(coreState, 0));
                        } else {
                            Pair legacyState = (Pair) legacySlot.get();
                            if (legacyState != null) {
                                com.uber.rxdogtag.p.w(logger, new MigrationMessageProvider(legacyState, 1));
                                QueryStatesBase queryStates = (QueryStatesBase) legacyState.second;
                                Intrinsics.checkNotNullParameter(queryStates, "<this>");
                                ExportedUserState exportedState = new ExportedUserState(NativeUtils.toExportedQueryMap(queryStates), null);
                                Pair migrated = new Pair(legacyState.first, exportedState);
                                coreSlot.setValue(migrated);
                                legacySlot.setValue(null);
                                com.uber.rxdogtag.p.w(logger, new ValueProvider(3));
                            } else {
                                com.uber.rxdogtag.p.w(logger, new ValueProvider(4));
                            }
                        }
                        break;
                    }
                    // This is the mirror of the Core case: legacy state that is present is left
                    // alone; otherwise core state is converted back by toUserState, written to the
                    // legacy slot, and then the core slot is cleared.
                    case Legacy: {
                        Pair legacyState = (Pair) legacySlot.get();
                        if (legacyState != null) {
                            com.uber.rxdogtag.p.w(logger, new MigrationMessageProvider(legacyState, 2));
                        } else {
                            Pair coreState = (Pair) coreSlot.get();
                            if (coreState != null) {
                                com.uber.rxdogtag.p.w(logger, new MigrationMessageProvider(coreState, 3));
                                ErrorsState migratedUserState = NativeUtils.toUserState((ExportedUserState) coreState.second);
                                Pair migrated = new Pair(coreState.first, migratedUserState);
                                legacySlot.setValue(migrated);
                                coreSlot.setValue(null);
                                com.uber.rxdogtag.p.w(logger, new ValueProvider(5));
                            } else {
                                com.uber.rxdogtag.p.w(logger, new ValueProvider(6));
                            }
                        }
                        break;
                    }
                    default:
                        // Reached only for an EngineType constant other than Core and Legacy.
                        throw new NoWhenBranchMatchedException();
                }

                // The type is resolved a second time after migration, and only this result is
                // reported in the metric.
                engineType = EngineTypeResolver.resolveEngineType(launcherContext);

                String architecture = engineComponents.architecture.getValue();
                String engineTypeStr = engineType.getValue();
                // Both values must be non-null, or checkNotNullParameter throws before the metric
                // is built.
                Intrinsics.checkNotNullParameter(architecture, "architecture");
                Intrinsics.checkNotNullParameter(engineTypeStr, "variant");

                // One metric with value 1.0 is sent for each context that passes through, tagged
                // with the fixed test name, the resolved engine type and the device architecture.
                engineComponents.metricTracker.track(new Metric(
                        "sdk_ab_test",
                        1.0,
                        MapsKt.mapOf(
                                new Pair("test_name", "rust_engine_ab_test"),
                                new Pair("engine_type", engineTypeStr),
                                new Pair("architecture", architecture)
                        )
                ));
                // Returns Unit because doOnNext ignores the result; the side effects are the
                // migration and the metric.
                return unit;
            }
            case 4: {
                Quadruple entry = (Quadruple) obj;
                // The Quadruple is cast but not used; this branch only writes a log entry.
                com.uber.rxdogtag.p.Q(engineComponents.logger, new ValueProvider(9));
                return unit;
            }
            case 5: {
                Quadruple quadruple = (Quadruple) obj;
                // The components are read in order: context, map, lookalike data and pair, each
                // cast to its expected type.
                Intrinsics.checkNotNullParameter(quadruple, "<destruct>");
                ComponentContext component1 = (ComponentContext) quadruple.first;
                Map map = (Map) quadruple.second;
                LookalikeData data = (LookalikeData) quadruple.third;
                Pair second = quadruple.fourth;

                LookalikeSync syncCompletable = new LookalikeSync(engineComponents, component1, map, data, second, 0);
                // The sync work is built with flag 0 and wrapped, so nothing runs until the
                // returned Completable is subscribed.
                io.reactivex.internal.operators.completable.c syncAction = new io.reactivex.internal.operators.completable.c(syncCompletable, 0);

                com.pubmatic.sdk.common.ctaoverlay.a callbackWrapper = new com.pubmatic.sdk.common.ctaoverlay.a(2, component1, engineComponents);
                com.lansano.otpublishers.headless.Internal.Helper.f noOpCallback = io.reactivex.internal.functions.i.d;

                // The default no-op callbacks are used in every slot except the last, which gets a
                // callback built from the same context and engineComponents.
                io.reactivex.internal.operators.completable.k errorCompletable = new io.reactivex.internal.operators.completable.k(
                        syncAction,
                        noOpCallback,
                        io.reactivex.internal.functions.i.c,
                        io.reactivex.internal.functions.i.c,
                        callbackWrapper
                );

                Scheduler scheduler = engineComponents.engineScheduler;

                // Throws NullPointerException with "scheduler is null" if engineComponents has no
                // engine scheduler, before anything is scheduled.
                io.reactivex.internal.functions.i.b(scheduler, "scheduler is null");

                io.reactivex.internal.operators.completable.e scheduledCompletable = new io.reactivex.internal.operators.completable.e(0, errorCompletable, scheduler);
                return scheduledCompletable;
            }
            case 6: {
                Pair queryStates = (Pair) obj;
                // Pushes the pair into the shared subject so its current subscribers receive it,
                // and returns Unit.
                engineComponents.queryStatesObservable.onNext(queryStates);
                return unit;
            }
            case 7: {
                ComponentContext engine = (ComponentContext) obj;
                Intrinsics.checkNotNullParameter(engine, "engine");

                // Only the first user and session ids are taken; if the stream completes without a
                // value, firstOrError signals NoSuchElementException.
                Single sessionIdsObservable = engineComponents.sessionIdProvider.userIdAndSessionIds.firstOrError();

                // ScriptInitializer gets this context with tag 3, and its result is mapped from
                // the ids.
                ScriptInitializer script = new ScriptInitializer(engineComponents, engine, 3);

                MapStep scriptMapper = new MapStep(script, 16);
                sessionIdsObservable.getClass();

                io.reactivex.internal.operators.single.f mappedScript = new io.reactivex.internal.operators.single.f(sessionIdsObservable, scriptMapper, 0);

                Scheduler computationScheduler = io.reactivex.schedulers.e.c;

                // The scheduler is null-checked before the mapped Single is moved onto it.
                io.reactivex.internal.functions.i.b(computationScheduler, "scheduler is null");
                io.reactivex.internal.operators.single.j scheduledMapped = new io.reactivex.internal.operators.single.j(mappedScript, computationScheduler, 0);

                LookalikeMapper lookalikeMapper = new LookalikeMapper(engine, 1);
                MapStep lookalikeMapStep = new MapStep(lookalikeMapper, 17);

                // The final step maps the scheduled result through LookalikeMapper bound to the
                // same engine context.
                io.reactivex.internal.operators.single.f finalLookalike = new io.reactivex.internal.operators.single.f(scheduledMapped, lookalikeMapStep, 1);

                return finalLookalike;
            }
            case 8: {
                Triple debugEvent = (Triple) obj;
                Intrinsics.checkNotNullParameter(debugEvent, "<destruct>");
                // The Triple's elements are passed to SegmentStateMapper in the order first, 0,
                // second, third.
                QueryStatesBase queryStates = (QueryStatesBase) debugEvent.first;
                List stateAfter = (List) debugEvent.second;
                List stateBefore = (List) debugEvent.third;

                Observable segmentTimeout = engineComponents.segmentEventProcessor.segments.hide();

                Intrinsics.checkNotNullExpressionValue(segmentTimeout, "hide(...)");

                // Only the first segment value is used, so later segment updates do not affect
                // this Single.
                Single outputObservable = segmentTimeout.firstOrError();

                SegmentStateMapper transform = new SegmentStateMapper(queryStates, 0, stateAfter, stateBefore);

                com.lansano.otpublishers.headless.UI.viewmodel.e outputTransform = new com.lansano.otpublishers.headless.UI.viewmodel.e(transform, 22);

                outputObservable.getClass();

                io.reactivex.internal.operators.single.f result = new io.reactivex.internal.operators.single.f(outputObservable, outputTransform, 1);

                return result;
            }
            case 9: {
                String script = (String) obj;
                Intrinsics.checkNotNullParameter(script, "script");

                // Each session-id value is passed to the default branch (kind 10), which runs a
                // database query keyed by the user id.
                Single sessionIds = engineComponents.sessionIdProvider.userIdAndSessionIds.firstOrError();

                ActionFunction scriptTransform = new ActionFunction(engineComponents, 10);

                MapStep transformedIds = new MapStep(scriptTransform, 14);

                sessionIds.getClass();

                io.reactivex.internal.operators.single.f transformedIdsObservable = new io.reactivex.internal.operators.single.f(sessionIds, transformedIds, 0);

                Observable thirdPartySource = engineComponents.thirdPartyDataProcessor.thirdPartyData.hide();

                Intrinsics.checkNotNullExpressionValue(thirdPartySource, "hide(...)");

                // Like the lookalikes below, only the first third-party value is used, and an
                // empty source ends in an error instead of a value.
                Single thirdPartyData = thirdPartySource.firstOrError();
                Intrinsics.checkNotNullExpressionValue(thirdPartyData, "firstOrError(...)");

                Single lookalikeData = ((LookalikeProvider) engineComponents.lookalikeProvider).lookalikes.firstOrError();
                Intrinsics.checkNotNullExpressionValue(lookalikeData, "firstOrError(...)");

                Observable connectivitySignal = engineComponents.networkConnectivityProvider.connectivity;

                ResultMapper onlineConverter = new ResultMapper(13);

                MapStep onlineObservable = new MapStep(onlineConverter, 15);

                // Only the first connectivity value, after mapping by ResultMapper 13, is used, so
                // a later change in connectivity does not reach this Single.
                Single connection = connectivitySignal.map(onlineObservable).firstOrError();

                Intrinsics.checkNotNullExpressionValue(connection, "firstOrError(...)");

                // The script string goes into the logger that the combiner wraps, so the combined
                // result keeps the script alongside the four values.
                ClientLogger logger = new ClientLogger(script, 1);

                TaskWrapper wrapper = new TaskWrapper(logger, 4);

                // Zips the four sources with a combiner that also carries the script
                Single combine = Single.k(
                        wrapper,
                        transformedIdsObservable,
                        thirdPartyData,
                        lookalikeData,
                        connection
                );

                return combine;
            }
            default: {
                // Handles kind 10 from case 9 and any other kind with no case of its own.
                UserIdAndSessionId userIdAndSessionId = (UserIdAndSessionId) obj;
                Intrinsics.checkNotNullParameter(userIdAndSessionId, "userIdAndSessionId");

                EntryDao dao = engineComponents.dao;

                // Only userId selects the rows; the full userIdAndSessionId object reaches
                // PairMatcher below, so sessionId is used only there.
                io.reactivex.internal.operators.single.b daoSingle = RxDatabase.createSingle(((TimedEntryDao) dao).__db, new QueryHandler(userIdAndSessionId.userId, 6));

                ResultMapper onlineConverter = new ResultMapper(7);

                com.lansano.otpublishers.headless.UI.viewmodel.e onlineFn = new com.lansano.otpublishers.headless.UI.viewmodel.e(onlineConverter, 18);

                // The query result is mapped first by ResultMapper 7 and then by PairMatcher, and
                // each stage runs only after the previous one succeeds.
                io.reactivex.internal.operators.single.f transformed = new io.reactivex.internal.operators.single.f(daoSingle, onlineFn, 1);

                PairMatcher ourSnapshot = new PairMatcher(userIdAndSessionId, 0);

                com.lansano.otpublishers.headless.UI.viewmodel.e snapshotFn = new com.lansano.otpublishers.headless.UI.viewmodel.e(ourSnapshot, 19);

                io.reactivex.internal.operators.single.f snapshotObservable = new io.reactivex.internal.operators.single.f(transformed, snapshotFn, 1);

                return snapshotObservable;
            }
        }
    }
}
