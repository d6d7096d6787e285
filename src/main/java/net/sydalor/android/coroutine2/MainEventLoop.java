/*
 * Starts and wires the library's long-running background work. The constructor null-checks and
 * stores its collaborators, sets up twelve lazily built components and a coroutine scope built
 * from the job of the given sdkScope, and subscribes right away to the processed-event handler's
 * stream. runMainLoop launches one coroutine in that scope. It then builds fourteen reactive
 * pipelines (engine sync, event tracking, publishing and purging, script and lookalike updates,
 * session ids, metric tracking and publishing, third-party usage publishing and recording, alias
 * expiry, and IP and AAID identity collection) and hands them to RxUtils.mergeAll as one
 * Completable. Most pipelines read a ConfigProviderImpl configuration stream, and several share
 * one scheduler. Nothing here subscribes to that result, so the caller decides when the pipelines
 * run.
 */
package net.sydalor.android.coroutine2;

import com.welredor.android.EventTrackerImpl;
import com.welredor.android.common.room.WelredorDb;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.d1;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import net.sydalor.android.pageloader.SuspendBlock;
import kotlinx.coroutines.CoroutineDispatcher;
import net.sydalor.android.au0.Job;
import kotlin.LazyKt;
import net.sydalor.android.callbacks5.MappingLambda;
import net.sydalor.android.callbacks5.DispatchLambda;

import retrofit2.Retrofit;

/**
 * Keeps every collaborator as a public final field so the lazy component factories, which receive
 * this instance, can reach them. The constructor must finish before runMainLoop is called, because
 * runMainLoop reads the scope and the lazy holders it fills.
 */
public final class MainEventLoop {
    public final Retrofit retrofit;
    public final com.squareup.moshi.Moshi moshi;
    public final net.sydalor.android.config2.ConfigProvider configProvider;
    public final net.sydalor.android.storage.SharedPreferencesRepository repository;
    public final WelredorDb database;
    public final net.sydalor.android.welredor.Logger2 logger;
    public final net.sydalor.android.network2.NetworkSource networkErrorHandler;
    public final net.sydalor.android.clientcontext.ClientContextProvider clientContextProvider;
    public final net.sydalor.android.clientcontext.ClientContextSink clientContextRecorder;
    public final net.sydalor.android.eventqueue.DebugAction debugActionRecorder;
    public final kotlinx.coroutines.CoroutineScope sdkScope;
    public final net.sydalor.android.clm.ClmProvider noOpClmProvider;
    public final EventTokenRegistry pendingWorkTracker;
    public final net.sydalor.android.audiencesync.UsageContext tpdUsageRecorder;
    public final net.sydalor.android.audiencesync.ThirdPartyDataRepository tpdUsagePublisher;
    public final net.sydalor.android.events.SessionIdProvider sessionIdProvider;
    public final com.welredor.android.metrics.a metricTracker;
    public final net.sydalor.android.runtime.ScriptEngine engine;
    public final net.sydalor.android.errors.ErrorReporter errorReporter;
    public final EventTrackerImpl eventTrackerImpl;
    public final net.sydalor.android.events.EventPublisher eventPublisher;
    public final net.sydalor.android.metrics.MetricPublisher metricPublisher;
    public final net.sydalor.android.identity.AliasExpiryHandler aliasExpiryHandler;
    public final net.sydalor.android.events.EventPurger eventPurger;
    public final net.sydalor.android.runtime.ScriptProvider scriptProvider;
    public final net.sydalor.android.lookalike.LookalikeProvider lookalikeProvider;
    public final net.sydalor.android.reporting.ErrorPublisher errorPublisher;
    public final net.sydalor.android.identity.UserIdStorage userIdStorage;
    public final net.sydalor.android.events.EventAggregator eventAggregator;
    public final net.sydalor.android.events.ContextualInformationProvider contextualInformationProvider;
    public final net.sydalor.android.activation.ActivationSegmentsMapper activationSegmentsMapper;
    public final net.sydalor.android.identity.IpIdentityCollector ipIdentityCollector;
    public final net.sydalor.android.identity.AaidIdentityCollector aaidIdentityCollector;
    /**
     * Lazy holders filled in the constructor, each from a ComponentFactory given this loop and one
     * integer. The twelve holders, aliasStorageHolder included, use the twelve distinct integers 0
     * to 11, and that integer is the only argument that differs between them. runMainLoop reads
     * only aliasStorageHolder; the others are not touched in this class.
     */
    public final net.sydalor.android.lazy.LazyValue deferredStep0;
    public final net.sydalor.android.lazy.LazyValue deferredStep1;
    public final net.sydalor.android.lazy.LazyValue deferredStep2;
    public final net.sydalor.android.lazy.LazyValue deferredStep3;
    public final net.sydalor.android.lazy.LazyValue deferredStep4;
    public final net.sydalor.android.lazy.LazyValue deferredStep5;
    /**
     * Scope for the coroutine that runMainLoop launches. It is built once in the constructor, so
     * repeated runMainLoop calls launch into the same scope.
     */
    public final net.sydalor.android.scope.ContextScope coroutineScope;
    public final net.sydalor.android.lazy.LazyValue deferredStep6;
    public final net.sydalor.android.lazy.LazyValue deferredStep7;
    public final net.sydalor.android.lazy.LazyValue deferredStep8;
    public final net.sydalor.android.lazy.LazyValue deferredStep9;
    /**
     * Shared by both identity pipelines in runMainLoop. Both read it, so the IP and AAID
     * collectors receive the same AliasStorage value.
     */
    public final net.sydalor.android.lazy.LazyValue aliasStorageHolder;
    public final net.sydalor.android.lazy.LazyValue deferredStep10;

    /**
     * processedEventHandler is the only parameter that is not stored in a field; it is used solely
     * for the subscription at the end of the constructor.
     */
    public MainEventLoop(Retrofit retrofit, com.squareup.moshi.Moshi moshi, net.sydalor.android.config2.ConfigProvider config, net.sydalor.android.storage.SharedPreferencesRepository sharedPreferencesRepository, WelredorDb welredorDb, net.sydalor.android.welredor.Logger2 logger, net.sydalor.android.network2.NetworkSource networkSource, net.sydalor.android.clientcontext.ClientContextProvider clientContextProvider, net.sydalor.android.clientcontext.ClientContextSink clientContextSink, net.sydalor.android.eventqueue.DebugAction debugActionRecorder, kotlinx.coroutines.CoroutineScope sdkScope, net.sydalor.android.clm.ClmProvider noOpClmProvider, EventTokenRegistry pendingWorkTracker, net.sydalor.android.audiencesync.UsageContext tpdUsageRecorder, net.sydalor.android.audiencesync.ThirdPartyDataRepository tpdUsagePublisher, net.sydalor.android.events.SessionIdProvider sessionIdProvider, com.welredor.android.metrics.a metricTracker,
            net.sydalor.android.events.ProcessedEventHandler processedEventHandler, net.sydalor.android.runtime.ScriptEngine engine, net.sydalor.android.errors.ErrorReporter errorReporter, EventTrackerImpl eventTrackerImpl, net.sydalor.android.events.EventPublisher eventPublisher, net.sydalor.android.metrics.MetricPublisher metricPublisher, net.sydalor.android.identity.AliasExpiryHandler aliasExpiryHandler, net.sydalor.android.events.EventPurger eventPurger, net.sydalor.android.runtime.ScriptProvider scriptProvider, net.sydalor.android.lookalike.LookalikeProvider lookalikeProvider, net.sydalor.android.reporting.ErrorPublisher errorPublisher, net.sydalor.android.identity.UserIdStorage userIdStorage, net.sydalor.android.events.EventAggregator eventAggregator, net.sydalor.android.events.ContextualInformationProvider contextualInformationProvider, net.sydalor.android.activation.ActivationSegmentsMapper activationSegmentsMapper, net.sydalor.android.identity.IpIdentityCollector ipIdentityCollector, net.sydalor.android.identity.AaidIdentityCollector aaidIdentityCollector) {
        // Each check throws as soon as an argument is null, before any field is assigned. The
        // reported names follow the field names, not the parameter names: a null config is
        // reported as "configProvider", and a null retrofit as "apiRetrofit".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "apiRetrofit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "configProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "repository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welredorDb, "database");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logger, "logger");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkSource, "networkErrorHandler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientContextProvider, "clientContextProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientContextSink, "clientContextRecorder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(debugActionRecorder, "debugActionRecorder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkScope, "sdkScope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noOpClmProvider, "noOpClmProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pendingWorkTracker, "pendingWorkTracker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tpdUsageRecorder, "tpdUsageRecorder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tpdUsagePublisher, "tpdUsagePublisher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionIdProvider, "sessionIdProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metricTracker, "metricTracker");
        // Checked like the other parameters even though it is not kept, because the constructor
        // dereferences it further down to subscribe.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(processedEventHandler, "processedEventHandler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(engine, "engine");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventTrackerImpl, "eventTrackerImpl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventPublisher, "eventPublisher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metricPublisher, "metricPublisher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aliasExpiryHandler, "aliasExpiryHandler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventPurger, "eventPurger");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptProvider, "scriptProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lookalikeProvider, "lookalikeProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorPublisher, "errorPublisher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userIdStorage, "userIdStorage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventAggregator, "eventAggregator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contextualInformationProvider, "contextualInformationProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activationSegmentsMapper, "activationSegmentsMapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ipIdentityCollector, "ipIdentityCollector");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aaidIdentityCollector, "aaidIdentityCollector");
        this.retrofit = retrofit;
        this.moshi = moshi;
        this.configProvider = config;
        this.repository = sharedPreferencesRepository;
        this.database = welredorDb;
        this.logger = logger;
        this.networkErrorHandler = networkSource;
        this.clientContextProvider = clientContextProvider;
        this.clientContextRecorder = clientContextSink;
        this.debugActionRecorder = debugActionRecorder;
        this.sdkScope = sdkScope;
        this.noOpClmProvider = noOpClmProvider;
        this.pendingWorkTracker = pendingWorkTracker;
        this.tpdUsageRecorder = tpdUsageRecorder;
        this.tpdUsagePublisher = tpdUsagePublisher;
        this.sessionIdProvider = sessionIdProvider;
        this.metricTracker = metricTracker;
        this.engine = engine;
        this.errorReporter = errorReporter;
        this.eventTrackerImpl = eventTrackerImpl;
        this.eventPublisher = eventPublisher;
        this.metricPublisher = metricPublisher;
        this.aliasExpiryHandler = aliasExpiryHandler;
        this.eventPurger = eventPurger;
        this.scriptProvider = scriptProvider;
        this.lookalikeProvider = lookalikeProvider;
        this.errorPublisher = errorPublisher;
        this.userIdStorage = userIdStorage;
        this.eventAggregator = eventAggregator;
        this.contextualInformationProvider = contextualInformationProvider;
        this.activationSegmentsMapper = activationSegmentsMapper;
        this.ipIdentityCollector = ipIdentityCollector;
        this.aaidIdentityCollector = aaidIdentityCollector;
        // kotlin.lazy only records the factory, so no component is built during construction. Each
        // ComponentFactory runs on the first getValue of its holder, which makes it safe for the
        // factories to capture a this whose fields are not all assigned yet.
        this.deferredStep0 = LazyKt.lazy(new ComponentFactory(this, 3));
        this.deferredStep1 = LazyKt.lazy(new ComponentFactory(this, 6));
        this.deferredStep2 = LazyKt.lazy(new ComponentFactory(this, 7));
        this.deferredStep3 = LazyKt.lazy(new ComponentFactory(this, 8));
        this.deferredStep4 = LazyKt.lazy(new ComponentFactory(this, 9));
        this.deferredStep5 = LazyKt.lazy(new ComponentFactory(this, 10));
        // The scope's context is this dispatcher plus a Job made from the sdkScope's job. This
        // ties the new scope to the scope the caller supplied, instead of making it independent.
        CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.dispatcher;
        // Reads the job out of sdkScope's coroutine context; the new Job is then constructed with
        // it as its parent.
        kotlinx.coroutines.Job parentJob = net.sydalor.android.coroutines.CoroutineSupport.jobOf(sdkScope.getCoroutineContext());
        Job job = new Job(parentJob);
        // Only dereferences dispatcher, so a null dispatcher fails here instead of inside
        // ContextOperations.plus.
        dispatcher.getClass();
        this.coroutineScope = net.sydalor.android.coroutines.CoroutineSupport.scopeOf(net.sydalor.android.coroutinecontext.ContextOperations.plus(dispatcher, job));
        // The remaining lazies are created after the scope, but that order does not matter: none
        // of them is evaluated inside the constructor.
        this.deferredStep6 = LazyKt.lazy(new ComponentFactory(this, 11));
        this.deferredStep7 = LazyKt.lazy(new ComponentFactory(this, 0));
        this.deferredStep8 = LazyKt.lazy(new ComponentFactory(this, 1));
        this.deferredStep9 = LazyKt.lazy(new ComponentFactory(this, 2));
        this.aliasStorageHolder = LazyKt.lazy(new ComponentFactory(this, 4));
        this.deferredStep10 = LazyKt.lazy(new ComponentFactory(this, 5));
        // Subscribes to the handler's events stream as the object is built, independently of
        // runMainLoop. This subscription is active even if runMainLoop is never called or its
        // result is never subscribed.
        io.reactivex.Observable processedEvents = processedEventHandler.events;
        // Both callbacks wrap the same handler; index 0 is passed as the onNext path and index 1
        // as the error path. Because subscribe is given an error consumer, a failure in the stream
        // is routed to index 1 instead of RxJava's global error handler.
        net.sydalor.android.events.ProcessedEventLambda onEvent = new net.sydalor.android.events.ProcessedEventLambda(processedEventHandler, 0);
        net.sydalor.android.events.EventFunction onNext = new net.sydalor.android.events.EventFunction(onEvent, 21);
        net.sydalor.android.events.ProcessedEventLambda onFailure = new net.sydalor.android.events.ProcessedEventLambda(processedEventHandler, 1);
        // The returned Disposable is only checked for null and is not stored, so no code in this
        // class can cancel this subscription later.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(processedEvents.subscribe(onNext, new net.sydalor.android.events.EventFunction(onFailure, 22)), "subscribe(...)");
    }

    // Attaches the given stop message to the stream.
    public static final io.reactivex.internal.operators.completable.b stopWithLog(io.reactivex.Completable source, MainEventLoop loop, String message) {
        // Binds the loop and the message into one PairLambda (index 20). The loop is passed so the
        // lambda can reach this instance's collaborators when the callback fires.
        net.sydalor.android.dao.PairLambda logStop = new net.sydalor.android.dao.PairLambda(20, loop, message);
        // The callback is attached to the given source; the caller's Completable is not otherwise
        // changed before the final wrap.
        io.reactivex.internal.operators.completable.k withLog = source.d(new net.sydalor.android.identity.CallbackAdapter(logStop, 27));
        // The same b(..., 6) wrapping appears around several pipelines inside runMainLoop before
        // they reach this method, so some pipelines pass through it twice.
        return new io.reactivex.internal.operators.completable.b(withLog, 6);
    }

    public final io.reactivex.internal.operators.completable.k runMainLoop() {
        // The coroutine is launched when runMainLoop is called, not when the returned Completable
        // is subscribed. Calling runMainLoop twice therefore launches two coroutines in
        // coroutineScope, even if neither result is ever subscribed.
        SuspendBlock loopTask = new SuspendBlock(this, null, 26);
        net.sydalor.android.coroutines.CoroutineSupport.launch(coroutineScope, null, null, loopTask, 3);
        // getClass below only dereferences engine, so a null engine fails here before the timer is
        // built.
        net.sydalor.android.runtime.ScriptEngine scriptEngine = engine;
        scriptEngine.getClass();
        // Observable.timer emits a single 0L after one second and then completes. The engine sync
        // lambda therefore runs once per subscription, one second after subscribing, and does not
        // repeat.
        io.reactivex.Observable<Long> timer = io.reactivex.Observable.timer(1L, TimeUnit.SECONDS);
        net.sydalor.android.runtime.EngineLambda timerSync = new net.sydalor.android.runtime.EngineLambda(scriptEngine, 0);
        io.reactivex.Completable engineSync = timer.flatMapCompletable(new com.lansano.otpublishers.headless.UI.viewmodel.e(timerSync, 24));
        // This scheduler instance is reused by most of the pipelines below (engine, purging,
        // scripts, lookalikes, alias expiry), so changing it here changes where all of them run.
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.c;
        io.reactivex.internal.operators.completable.e engineLoop = engineSync.h(scheduler);
        io.reactivex.Completable tracking = eventTrackerImpl.tracking$core_productionNormalRelease();
        net.sydalor.android.events.EventPublisher publisher = this.eventPublisher;
        publisher.getClass();
        // This set is created fresh on each runMainLoop call and handed to the publish lambda. It
        // keeps state across emissions of one run and starts empty on every new call.
        LinkedHashSet eventSet = new LinkedHashSet<>();
        // Re-queries through QueryCallable(19) against the events table of the publisher's DAO
        // database. The DAO is cast to EventDaoImpl, so any other EventDao implementation fails
        // here with a ClassCastException.
        io.reactivex.Flowable eventTableChanges = net.sydalor.android.rx.RxUtils.createFlowable(((net.sydalor.android.dao.EventDaoImpl) publisher.eventDao).db, false,
                new String[]{"events"}, new net.sydalor.android.callables.QueryCallable(19));
        io.reactivex.Observable publisherConfig = ((net.sydalor.android.config2.ConfigProviderImpl) publisher.configProvider).configuration;
        // With LATEST, a slow downstream keeps only the newest configuration and drops older
        // unconsumed ones. For example, if three configs arrive while one publish is still
        // running, only the third is delivered afterwards.
        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
        io.reactivex.Flowable publisherConfigFlowable = publisherConfig.toFlowable(strategy);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(publisherConfigFlowable, "toFlowable(...)");
        // Event-table changes and the publisher configuration are combined and then wrapped again
        // before filtering. The filter (EventLambda 7) and the map (EventLambda 8) run on the
        // result, in that order.
        io.reactivex.internal.operators.flowable.j combinedEvents = new io.reactivex.internal.operators.flowable.j(eventTableChanges, publisherConfigFlowable);
        io.reactivex.internal.operators.flowable.j wrappedEvents = new io.reactivex.internal.operators.flowable.j(combinedEvents);
        net.sydalor.android.events.EventLambda filterLambda = new net.sydalor.android.events.EventLambda(7);
        net.sydalor.android.events.EventFunction filterFunction = new net.sydalor.android.events.EventFunction(filterLambda, 12);
        io.reactivex.internal.operators.flowable.d filteredEvents = new io.reactivex.internal.operators.flowable.d(wrappedEvents, filterFunction, 0);
        net.sydalor.android.events.EventLambda mapLambda = new net.sydalor.android.events.EventLambda(8);
        net.sydalor.android.events.EventFunction mapFunction = new net.sydalor.android.events.EventFunction(mapLambda, 15);
        io.reactivex.Flowable mappedEvents = new io.reactivex.internal.operators.flowable.r(filteredEvents, mapFunction, 0);
        net.sydalor.android.events.EventSetLambda publishLambda = new net.sydalor.android.events.EventSetLambda(publisher, eventSet, 2);
        // EventSetLambda receives both the publisher and the shared eventSet, so each publish step
        // can see what earlier steps of this run added.
        io.reactivex.Completable eventPublishing = mappedEvents.c(new net.sydalor.android.events.EventFunction(publishLambda, 16));
        net.sydalor.android.events.EventPurger purger = eventPurger;
        // The purger's eventsFlow is bridged into an Observable so it can use the same map,
        // doOnNext and subscribeOn chain as the other pipelines.
        io.reactivex.Observable eventUpdates = net.sydalor.android.rxbridge.RxConversions.asObservable(purger.eventSource.eventsFlow());
        net.sydalor.android.events.EventLambda purgeMapLambda = new net.sydalor.android.events.EventLambda(9);
        io.reactivex.Observable purgeInputs = eventUpdates.map(new net.sydalor.android.events.EventFunction(purgeMapLambda, 18));
        com.pubmatic.sdk.webrendering.mraid.s purgeAction = new com.pubmatic.sdk.webrendering.mraid.s(purger, 20);
        // ignoreElements discards the values, so this Completable completes only when eventsFlow
        // completes, and it fails if the flow or the purge action throws.
        io.reactivex.Completable eventPurging = purgeInputs.doOnNext(new net.sydalor.android.events.EventFunction(purgeAction, 19)).subscribeOn(scheduler).ignoreElements();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventPurging, "ignoreElements(...)");
        net.sydalor.android.runtime.ScriptProvider scripts = scriptProvider;
        // The stored script comes first. It is adapted through a Maybe and mapped by ScriptLambda
        // 5 before being joined with the fetched scripts.
        io.reactivex.internal.operators.single.d storedScript = scripts.loadScript();
        io.reactivex.internal.operators.maybe.b storedScriptMaybe = new io.reactivex.internal.operators.maybe.b(storedScript, 1);
        net.sydalor.android.runtime.ScriptLambda storedScriptLambda = new net.sydalor.android.runtime.ScriptLambda(scripts, 5);
        com.lansano.otpublishers.headless.UI.viewmodel.e storedScriptFunction = new com.lansano.otpublishers.headless.UI.viewmodel.e(storedScriptLambda,
                16);
        io.reactivex.internal.operators.maybe.p storedScriptMapped = new io.reactivex.internal.operators.maybe.p(storedScriptMaybe, storedScriptFunction);
        // Uses fuseToObservable when the mapped stored script supports it; otherwise it wraps the
        // stream in o(..., 1). Either way the result is an Observable that can be concatenated.
        io.reactivex.Observable storedScripts = (Object) storedScriptMapped instanceof io.reactivex.internal.fuseable.FuseToObservable
                ? ((io.reactivex.internal.fuseable.FuseToObservable) (Object) storedScriptMapped).fuseToObservable()
                : new io.reactivex.internal.operators.completable.o(storedScriptMapped, 1);
        io.reactivex.Observable scriptConfig = ((net.sydalor.android.config2.ConfigProviderImpl) scripts.configProvider).configuration;
        net.sydalor.android.ad.ResultMapper scriptConfigMapper = new net.sydalor.android.ad.ResultMapper(4);
        io.reactivex.Observable mappedScriptConfig = scriptConfig.map(new com.lansano.otpublishers.headless.UI.viewmodel.e(scriptConfigMapper, 14));
        net.sydalor.android.runtime.ScriptLambda fetchLambda = new net.sydalor.android.runtime.ScriptLambda(scripts, 4);
        // switchMap cancels the fetch started for the previous config when a new mapped config
        // arrives. Only the latest config's fetch can deliver scripts.
        io.reactivex.Observable fetchedScripts = mappedScriptConfig.switchMap(new com.lansano.otpublishers.headless.UI.viewmodel.e(fetchLambda, 15));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fetchedScripts, "switchMap(...)");
        // concatArray subscribes to fetchedScripts only after storedScripts completes, so the
        // stored script is applied before any fetched one. distinctUntilChanged then drops a value
        // equal to the one just before it: if the first fetched script equals the stored script,
        // ScriptLambda 0 runs only once.
        io.reactivex.Observable allScripts = io.reactivex.Observable.concatArray(storedScripts, fetchedScripts).subscribeOn(scheduler).distinctUntilChanged();
        net.sydalor.android.runtime.ScriptLambda applyLambda = new net.sydalor.android.runtime.ScriptLambda(scripts, 0);
        io.reactivex.Completable scriptUpdates = allScripts.doOnNext(new com.lansano.otpublishers.headless.UI.viewmodel.e(applyLambda, 13)).ignoreElements();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scriptUpdates, "ignoreElements(...)");
        net.sydalor.android.lookalike.LookalikeProvider lookalikes = lookalikeProvider;
        io.reactivex.internal.operators.single.d storedLookalikes = lookalikes.loadLookalikes();
        net.sydalor.android.lookalike.LookalikeLambda storedLookalikesLambda = new net.sydalor.android.lookalike.LookalikeLambda(lookalikes, 3);
        net.sydalor.android.dispatch7.FunctionWrapper storedLookalikesFunction = new net.sydalor.android.dispatch7.FunctionWrapper(storedLookalikesLambda, 11);
        // The stored lookalikes are adapted into an Observable, which seeds the fetch step below.
        io.reactivex.Observable lookalikeStart = new io.reactivex.internal.operators.single.f(storedLookalikes, storedLookalikesFunction, 3).j();
        net.sydalor.android.lookalike.LookalikeLambda lookalikeFetchLambda = new net.sydalor.android.lookalike.LookalikeLambda(lookalikes, 0);
        // Unlike the script pipeline, this uses flatMap, so a new upstream value does not cancel
        // an earlier fetch. Fetches can overlap, and their results are filtered by
        // distinctUntilChanged before being applied.
        io.reactivex.Observable allLookalikes = lookalikeStart.flatMap(new net.sydalor.android.dispatch7.FunctionWrapper(lookalikeFetchLambda, 9)).distinctUntilChanged();
        net.sydalor.android.lookalike.LookalikeLambda lookalikeApplyLambda = new net.sydalor.android.lookalike.LookalikeLambda(lookalikes, 2);
        io.reactivex.Completable lookalikeUpdates = allLookalikes.doOnNext(new net.sydalor.android.dispatch7.FunctionWrapper(lookalikeApplyLambda, 10)).subscribeOn(scheduler).ignoreElements();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lookalikeUpdates, "ignoreElements(...)");
        net.sydalor.android.events.SessionIdProvider sessions = sessionIdProvider;
        io.reactivex.Observable userIds = sessions.userIdSource.userIds();
        net.sydalor.android.engine.CreatableEngine sessionEngine = new net.sydalor.android.engine.CreatableEngine(sessions, 4);
        net.sydalor.android.storage.ZipSource zipSource = new net.sydalor.android.storage.ZipSource();
        DispatchLambda zipLambda = new DispatchLambda(9);
        // zipWith pairs each user id with the item at the same position from ZipSource. A user id
        // waits until ZipSource has a matching item, and the zip ends when either side completes.
        io.reactivex.Observable zippedUserIds = userIds.zipWith(zipSource, new SeekHolder(zipLambda, 20));
        net.sydalor.android.callbacks.CallbackDispatcher userIdCallback = new net.sydalor.android.callbacks.CallbackDispatcher(sessionEngine, 10);
        io.reactivex.Observable observedUserIds = zippedUserIds.doOnNext(new SeekHolder(userIdCallback, 14));
        MappingLambda userIdMapper = new MappingLambda(11);
        io.reactivex.Observable mappedUserIds = observedUserIds.map(new SeekHolder(userIdMapper, 15));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mappedUserIds, "map(...)");
        net.sydalor.android.events.SessionLambda firstSwitch = new net.sydalor.android.events.SessionLambda(sessions, 1);
        // Three switchMap stages run in a chain. A new value at any stage cancels the inner stream
        // still running in that stage, so only the newest user id can produce a session id.
        io.reactivex.Observable firstSessions = mappedUserIds.switchMap(new net.sydalor.android.events.SessionFunction(firstSwitch, 2));
        net.sydalor.android.events.SessionLambda secondSwitch = new net.sydalor.android.events.SessionLambda(sessions, 2);
        io.reactivex.Observable secondSessions = firstSessions.switchMap(new net.sydalor.android.events.SessionFunction(secondSwitch, 3));
        net.sydalor.android.events.SessionLambda thirdSwitch = new net.sydalor.android.events.SessionLambda(sessions, 3);
        // distinctUntilChanged keeps SessionLambda 4 from re-applying the same session id twice in
        // a row. For example, ids A, A, B lead to two apply calls, not three.
        io.reactivex.Observable sessionIds = secondSessions.switchMap(new net.sydalor.android.events.SessionFunction(thirdSwitch, 4)).distinctUntilChanged();
        net.sydalor.android.events.SessionLambda sessionApply = new net.sydalor.android.events.SessionLambda(sessions, 4);
        io.reactivex.Completable sessionUpdates = sessionIds.doOnNext(new net.sydalor.android.events.SessionFunction(sessionApply, 5)).ignoreElements();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sessionUpdates, "ignoreElements(...)");
        com.welredor.android.metrics.a tracker = metricTracker;
        // trackerTrigger is the only stream that drives snapshots. The other four are read only
        // for their latest values.
        io.reactivex.Observable trackerTrigger = tracker.n;
        // A BehaviorSubject replays its current value to new subscribers, so a configuration set
        // before this pipeline starts is still available to withLatestFrom.
        io.reactivex.subjects.BehaviorSubject trackerConfig = ((net.sydalor.android.config2.ConfigProviderImpl) tracker.b).configuration;
        io.reactivex.Observable trackerSource = tracker.c.a();
        net.sydalor.android.metrics.MetricLambda trackerQueryLambda = new net.sydalor.android.metrics.MetricLambda(tracker, 0);
        io.reactivex.Observable trackerQueries = trackerSource.flatMapSingle(new net.sydalor.android.metrics.MetricFunction(trackerQueryLambda, 4));
        // Re-queries through QueryCallable(18) on the events table of the tracker's DAO database.
        // As above, the DAO must be an EventDaoImpl.
        io.reactivex.Flowable trackerEventChanges = net.sydalor.android.rx.RxUtils.createFlowable(((net.sydalor.android.dao.EventDaoImpl) tracker.e).db, false,
                new String[]{"events"}, new net.sydalor.android.callables.QueryCallable(18));
        io.reactivex.internal.operators.completable.o trackerEvents = new io.reactivex.internal.operators.completable.o(trackerEventChanges, 5);
        io.reactivex.Observable trackerCounter = tracker.a;
        net.sydalor.android.mappers.QueryMapper counterMapper = new net.sydalor.android.mappers.QueryMapper(13);
        // startWith(0) gives the counter stream a value right away. withLatestFrom drops trigger
        // emissions until every secondary source has emitted at least once, so without the 0 a
        // trigger arriving before the first count would be lost.
        io.reactivex.Observable trackerCounts = trackerCounter.map(new net.sydalor.android.metrics.MetricFunction(counterMapper, 5)).startWith(Integer.valueOf(0));
        net.sydalor.android.combiners.CombineLambda combineLambda = new net.sydalor.android.combiners.CombineLambda(1);
        // Each trigger emission is combined by CombineLambda 1 with the latest config, query
        // result, events value and count. A trigger that arrives before all four are present is
        // skipped, not queued.
        io.reactivex.Observable trackerSnapshots = trackerTrigger.withLatestFrom(trackerConfig, trackerQueries, trackerEvents, trackerCounts, new net.sydalor.android.metrics.MetricFunction(combineLambda, 6));
        net.sydalor.android.metrics.MetricLambda trackerObserveLambda = new net.sydalor.android.metrics.MetricLambda(tracker, 1);
        io.reactivex.Observable observedSnapshots = trackerSnapshots.doOnNext(new net.sydalor.android.metrics.MetricFunction(trackerObserveLambda, 7));
        net.sydalor.android.metrics.MetricLambda trackerSendLambda = new net.sydalor.android.metrics.MetricLambda(tracker, 2);
        // flatMapCompletable subscribes to every send as it arrives, so sends for consecutive
        // snapshots can overlap.
        io.reactivex.Completable trackerLoop = observedSnapshots.flatMapCompletable(new net.sydalor.android.metrics.MetricFunction(trackerSendLambda, 3));
        trackerLoop.getClass();
        // The loop gets the b(..., 6) wrapping and a stop message, so this pipeline can be told
        // apart from the others.
        io.reactivex.internal.operators.completable.b metricTracking = stopWithLog(new io.reactivex.internal.operators.completable.b(trackerLoop, 6),
                this, "Stop MetricTracker in main reactive loop");
        net.sydalor.android.metrics.MetricPublisher metrics = metricPublisher;
        // Watches the metric_contexts table with QueryMapper 17. Unlike the two event-table
        // queries above, this one passes true as the second argument.
        io.reactivex.Flowable metricContextChanges = net.sydalor.android.rx.RxUtils.createFlowable(metrics.metricDao.database, true, new String[]{"metric_contexts"},
                new net.sydalor.android.mappers.QueryMapper(17));
        // Uses the same LATEST strategy as the event publisher, so a slow metric send sees only
        // the newest configuration.
        io.reactivex.Flowable metricConfig = ((net.sydalor.android.config2.ConfigProviderImpl) metrics.configProvider).configuration.toFlowable(strategy);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(metricConfig, "toFlowable(...)");
        io.reactivex.internal.operators.flowable.j combinedMetrics = new io.reactivex.internal.operators.flowable.j(metricContextChanges, metricConfig);
        net.sydalor.android.metrics.MetricsFlowFactory metricFilterFactory = new net.sydalor.android.metrics.MetricsFlowFactory(metrics, 0);
        net.sydalor.android.dispatch7.FunctionWrapper metricFilter = new net.sydalor.android.dispatch7.FunctionWrapper(metricFilterFactory, 28);
        io.reactivex.Flowable filteredMetrics = new io.reactivex.internal.operators.flowable.d(combinedMetrics, metricFilter, 0);
        net.sydalor.android.metrics.MetricsFlowFactory metricSendFactory = new net.sydalor.android.metrics.MetricsFlowFactory(metrics, 1);
        // MetricsFlowFactory 0 filters and MetricsFlowFactory 1 sends. Both receive the same
        // MetricPublisher, so they share its DAO and config.
        io.reactivex.Completable metricSending = filteredMetrics.c(new net.sydalor.android.dispatch7.FunctionWrapper(metricSendFactory, 29));
        io.reactivex.internal.operators.completable.b metricPublishing = stopWithLog(new io.reactivex.internal.operators.completable.b(metricSending, 6),
                this, "Stop MetricPublisher in main reactive loop");
        net.sydalor.android.audiencesync.ThirdPartyDataRepository usagePublisher = tpdUsagePublisher;
        io.reactivex.Observable usages = usagePublisher.usageTracker.usages;
        net.sydalor.android.ad.ResultMapper usageMapper = new net.sydalor.android.ad.ResultMapper(25);
        // distinctUntilChanged drops a mapped usage equal to the previous one. This avoids
        // restarting the publish below when the usage value has not changed.
        io.reactivex.Observable mappedUsages = usages.map(new net.sydalor.android.audiencesync.UsageFunction(usageMapper, 15)).distinctUntilChanged();
        net.sydalor.android.audiencesync.ThirdPartyUsagePublisher usageSender = new net.sydalor.android.audiencesync.ThirdPartyUsagePublisher(usagePublisher, 3);
        // switchMapCompletable disposes the send still running for the previous usage when a new
        // distinct one arrives. Only the latest usage is published to completion.
        io.reactivex.Completable usagePublishing = mappedUsages.switchMapCompletable(new net.sydalor.android.audiencesync.UsageFunction(usageSender, 16));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(usagePublishing, "switchMapCompletable(...)");
        // Unlike metricTracking, this pipeline passes the Completable to stopWithLog directly,
        // without the b(..., 6) wrap.
        io.reactivex.internal.operators.completable.b tpdPublishing = stopWithLog(usagePublishing, this, "Stop TpdUsagePublisher in main reactive loop");
        net.sydalor.android.audiencesync.UsageContext usageRecorder = tpdUsageRecorder;
        // Usage events and the recorder's configuration are joined by Streams.combine, mapped by
        // ResultMapper 28, and then deduplicated.
        io.reactivex.Observable recorderInputs = net.sydalor.android.streams.Streams.combine(usageRecorder.usageEvents, ((net.sydalor.android.config2.ConfigProviderImpl) usageRecorder.configProvider).configuration);
        net.sydalor.android.ad.ResultMapper recorderMapper = new net.sydalor.android.ad.ResultMapper(28);
        io.reactivex.Observable mappedRecorderInputs = recorderInputs.map(new net.sydalor.android.audiencesync.UsageFunction(recorderMapper, 21)).distinctUntilChanged();
        com.pubmatic.sdk.webrendering.mraid.s recordAction = new com.pubmatic.sdk.webrendering.mraid.s(usageRecorder, 4);
        // flatMapCompletable, unlike the publisher's switchMapCompletable, lets recordings for
        // consecutive inputs run side by side without cancelling each other.
        io.reactivex.Completable usageRecording = mappedRecorderInputs.flatMapCompletable(new net.sydalor.android.audiencesync.UsageFunction(recordAction, 22));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(usageRecording, "flatMapCompletable(...)");
        io.reactivex.internal.operators.completable.b tpdRecording = stopWithLog(usageRecording, this, "Stop TpdUsageRecorder in main reactive loop");
        net.sydalor.android.identity.AliasExpiryHandler expiryHandler = aliasExpiryHandler;
        // Three AliasExpiryLambda instances (0, 1 and 2) are attached to the alias stream in turn;
        // Functions.d fills the callback slot each one does not use. The resulting flowable is
        // then placed on the shared scheduler.
        io.reactivex.Flowable aliases = expiryHandler.aliasDao.aliases();
        io.reactivex.Flowable wrappedAliases = new io.reactivex.internal.operators.flowable.j(aliases);
        net.sydalor.android.identity.AliasExpiryLambda expiryMapLambda = new net.sydalor.android.identity.AliasExpiryLambda(expiryHandler, 0);
        io.reactivex.Flowable expiryTimes = wrappedAliases.g(new net.sydalor.android.adapters.FunctionBridge(expiryMapLambda, 23));
        net.sydalor.android.identity.AliasExpiryLambda expiryNextLambda = new net.sydalor.android.identity.AliasExpiryLambda(expiryHandler, 1);
        net.sydalor.android.adapters.FunctionBridge expiryNext = new net.sydalor.android.adapters.FunctionBridge(expiryNextLambda, 24);
        com.lansano.otpublishers.headless.Internal.Helper.f noOpCallback = io.reactivex.internal.functions.Functions.d;
        expiryTimes.getClass();
        io.reactivex.internal.operators.flowable.m expiryWithNext = new io.reactivex.internal.operators.flowable.m(expiryTimes, expiryNext, noOpCallback);
        net.sydalor.android.identity.AliasExpiryLambda expiryErrorLambda = new net.sydalor.android.identity.AliasExpiryLambda(expiryHandler, 2);
        net.sydalor.android.adapters.FunctionBridge expiryError = new net.sydalor.android.adapters.FunctionBridge(expiryErrorLambda, 25);
        io.reactivex.internal.operators.flowable.m expiryWithError = new io.reactivex.internal.operators.flowable.m(expiryWithNext, noOpCallback, expiryError);
        // Places the expiry chain on the same scheduler as the other background pipelines.
        d1 scheduledExpiry = new d1(expiryWithError, scheduler);
        io.reactivex.internal.operators.flowable.j0 aliasExpiry = new io.reactivex.internal.operators.flowable.j0(scheduledExpiry);
        net.sydalor.android.lazy.LazyValue aliasStorageLazy = aliasStorageHolder;
        // Runs the alias storage factory on the first call, at runMainLoop time rather than at
        // subscription. The AAID read below receives that same value.
        net.sydalor.android.identity.AliasStorage ipAliasStorage = (net.sydalor.android.identity.AliasStorage) aliasStorageLazy.getValue();
        net.sydalor.android.identity.IpIdentityCollector ipCollector = ipIdentityCollector;
        ipCollector.getClass();
        // Throws if the lazy factory produced null, before either identity pipeline is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ipAliasStorage, "aliasStorage");
        io.reactivex.Observable ipConfig = ((net.sydalor.android.config2.ConfigProviderImpl) ipCollector.configProvider).configuration;
        net.sydalor.android.coroutines.IndexedLambda ipComparer = new net.sydalor.android.coroutines.IndexedLambda((byte) 0, 18);
        // IndexedLambda 18 decides when two configs count as equal. Configs it treats as equal are
        // skipped, so they do not restart collection through switchMapCompletable below.
        io.reactivex.Observable distinctIpConfig = ipConfig.distinctUntilChanged((io.reactivex.functions.d) new net.sydalor.android.identity.CallbackAdapter(ipComparer, 1));
        net.sydalor.android.dao.PairLambda ipCollect = new net.sydalor.android.dao.PairLambda(6, ipCollector, ipAliasStorage);
        // Each accepted config starts a new IP collection with the shared alias storage and
        // disposes the previous one.
        io.reactivex.Completable ipCollecting = distinctIpConfig.switchMapCompletable(new net.sydalor.android.identity.CallbackAdapter(ipCollect, 2));
        net.sydalor.android.completion.CompletionAction ipDone = new net.sydalor.android.completion.CompletionAction(ipCollector, 9);
        // CompletionAction 9 is attached to the collection stream, and the result then receives
        // the same wrap and stop message as the metric pipelines.
        io.reactivex.internal.operators.completable.k ipWithCompletion = ipCollecting.d(new net.sydalor.android.identity.CallbackAdapter(ipDone, 3));
        io.reactivex.internal.operators.completable.b ipIdentity = stopWithLog(new io.reactivex.internal.operators.completable.b(ipWithCompletion, 6),
                this, "Stop IpIdentityCollector in main reactive loop");
        // Same lazy holder as the IP path; kotlin.lazy returns the value it already computed, so
        // both collectors write to one AliasStorage.
        net.sydalor.android.identity.AliasStorage aaidAliasStorage = (net.sydalor.android.identity.AliasStorage) aliasStorageLazy.getValue();
        net.sydalor.android.identity.AaidIdentityCollector aaidCollector = aaidIdentityCollector;
        aaidCollector.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aaidAliasStorage, "aliasStorage");
        io.reactivex.Observable aaidConfig = ((net.sydalor.android.config2.ConfigProviderImpl) aaidCollector.configProvider).configuration;
        net.sydalor.android.coroutines.IndexedLambda aaidComparer = new net.sydalor.android.coroutines.IndexedLambda((byte) 0, 17);
        // Mirrors the IP pipeline but uses its own comparer (IndexedLambda 17), collect step
        // (PairLambda 4) and completion action (CompletionAction 6).
        io.reactivex.Observable distinctAaidConfig = aaidConfig.distinctUntilChanged((io.reactivex.functions.d) new net.sydalor.android.adapters.FunctionBridge(aaidComparer, 18));
        net.sydalor.android.dao.PairLambda aaidCollect = new net.sydalor.android.dao.PairLambda(4, aaidCollector, aaidAliasStorage);
        io.reactivex.Completable aaidCollecting = distinctAaidConfig.switchMapCompletable(new net.sydalor.android.adapters.FunctionBridge(aaidCollect, 19));
        net.sydalor.android.completion.CompletionAction aaidDone = new net.sydalor.android.completion.CompletionAction(aaidCollector, 6);
        io.reactivex.internal.operators.completable.k aaidWithCompletion = aaidCollecting.d(new net.sydalor.android.adapters.FunctionBridge(aaidDone, 20));
        // All fourteen pipelines go to RxUtils.mergeAll in this fixed order. Each pipeline that
        // went through stopWithLog carries its own stop message, so a log line can point to the
        // pipeline that stopped.
        io.reactivex.internal.operators.flowable.z allLoops = net.sydalor.android.rx.RxUtils.mergeAll(engineLoop, tracking, eventPublishing, eventPurging, scriptUpdates, lookalikeUpdates, sessionUpdates, metricTracking, metricPublishing,
                tpdPublishing, tpdRecording, aliasExpiry, ipIdentity,
                stopWithLog(new io.reactivex.internal.operators.completable.b(aaidWithCompletion, 6), this,
                "Stop AaidIdentityCollector in main reactive loop"));
        // A CallbackAdapter built from this loop (index 26) is placed in the last callback slot of
        // the final k. Functions.d and Functions.c fill the other three slots.
        net.sydalor.android.identity.CallbackAdapter finalAction = new net.sydalor.android.identity.CallbackAdapter(this, 26);
        net.sydalor.android.actions.EmptyAction emptyAction = io.reactivex.internal.functions.Functions.c;
        return new io.reactivex.internal.operators.completable.k(allLoops, noOpCallback, emptyAction, emptyAction, finalAction);
    }

}
