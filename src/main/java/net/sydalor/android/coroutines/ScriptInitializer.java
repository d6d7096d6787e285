/*
 * A Function1 whose kind selects one step of starting the engine for a user. The default kind
 * builds an Rx Single that fetches the script and resolves and enriches the engine state. It also
 * takes the first third-party data, config, connectivity and lookalike values, zips all of them
 * with the user, attaches the engine's scheduler and ends the chain with a kind-0 instance. Kind 0
 * starts the engine under a duration metric and counts the initialisation. Kind 1 sends an
 * exported user state to a relay chosen by engine type. Kind 2 either sets up the engine for the
 * user or only tracks a session.
 */
package net.sydalor.android.coroutines;

import com.welredor.android.core.ExportedUserState;
import com.welredor.android.engine.EngineType;
import com.welredor.android.engine.model.LookalikeData;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import net.sydalor.android.combine.ZipFunction;
import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.converters.StateConverters;
import net.sydalor.android.engine.model.Session;
import net.sydalor.android.engine.model.User;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas.StateFunction;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.lookalike.LookalikeProvider;
import net.sydalor.android.ad.ResultMapper;
import net.sydalor.android.ad.ValueProvider;
import net.sydalor.android.metrics.Metric;
import net.sydalor.android.metrics.MetricsTracker;
import net.sydalor.android.option.None;
import net.sydalor.android.queryengine.QueryStates;
import net.sydalor.android.queryengine.QueryStatesBase;
import net.sydalor.android.ic0.AppUtils;
import kotlin.Pair;
import kotlin.Unit;
import net.sydalor.android.tracking.UserIdAndSessionId;
import net.sydalor.android.tuple.Tuple10;
import net.sydalor.android.tuple.Tuple5;

public final class ScriptInitializer implements Function1 {
    public final int kind;
    public final EngineComponents engineComponents;
    public final SessionRepository engine;

    /**
     * Expected input per kind: 0 takes a Tuple10, 1 takes a Pair of user id and ExportedUserState,
     * 2 takes a Tuple5, and any other kind takes a UserIdAndSessionId.
     */
    public ScriptInitializer(EngineComponents engineComponents, SessionRepository engine, int kind) {
        this.kind = kind;
        this.engineComponents = engineComponents;
        this.engine = engine;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        // Fallback connectivity dimension for kinds 0 and 2 when online is false.
        String offline = "offline";
        Unit unit = Unit.INSTANCE;
        SessionRepository engine = this.engine;
        EngineComponents components = engineComponents;
        switch (kind) {
            case 0:
                {
                    Tuple10 values = (Tuple10) input;
                    String userId = (String) values.first;
                    Object second = values.second;
                    // Only the second element is null-checked at this point; a null there throws
                    // before anything is tracked.
                    Intrinsics.checkNotNullExpressionValue(second, "component2(...)");
                    UserIdAndSessionId userIdAndSessionId = (UserIdAndSessionId) second;
                    QueryStatesBase queryStates = (QueryStatesBase) values.third;
                    List segments = (List) values.fourth;
                    List cohorts = (List) values.fifth;
                    Map segmentMap = (Map) values.sixth;
                    LookalikeData lookalikeData = (LookalikeData) values.seventh;
                    Pair pair = values.eighth;
                    Boolean online = (Boolean) values.ninth;
                    Integer count = (Integer) values.tenth;
                    MetricsTracker metricTracker = components.metricTracker;
                    // Engine start runs inside trackDuration so its time is recorded.
                    // EngineStarter receives the state, segments, segment map, lookalike data,
                    // pair and session held in the tuple.
                    metricTracker.trackDuration(new EngineStarter(engine, userId, segments, queryStates, userIdAndSessionId,
                            segmentMap, pair, lookalikeData, components), new ResultMapper(9));
                    MetricsTracker tracker = components.metricTracker;
                    tracker.flush();
                    // A null online throws here. Otherwise true gives the dimension
                    // connectivity=online and false gives connectivity=offline, and the count is
                    // always 1.0.
                    Intrinsics.checkNotNull(online);
                    String connectivity = online.booleanValue() ? "online" : offline;
                    Map dimensions = MapsKt.mapOf(new Pair("connectivity", connectivity));
                    tracker.track(new Metric("sdk_initialisation_total", 1.0, dimensions));
                    Intrinsics.checkNotNull(engine);
                    // The query state size is reported only after the engine has been checked
                    // non-null.
                    components.reportQueryStatesSize(engine);
                    return unit;
                }
            case 1:
                {
                    Pair pair = (Pair) input;
                    String userId = (String) pair.first;
                    ExportedUserState exportedUserState = (ExportedUserState) pair.second;
                    UserStateResolver resolver = components.engineRepositoryManager;
                    Intrinsics.checkNotNullParameter(userId, "userId");
                    Intrinsics.checkNotNullParameter(exportedUserState, "exportedUserState");
                    Intrinsics.checkNotNullParameter(engine, "engine");
                    // Ordinal 0 publishes the exported state unchanged. Ordinal 1 first converts
                    // it to QueryStates, then publishes it on a separate relay. Any other engine
                    // type throws NoWhenBranchMatchedException before the size is reported.
                    EngineType type = EngineTypeResolver.resolve(engine);
                    int ordinal = type.ordinal();
                    switch (ordinal) {
                        case 0:
                            resolver.exportedStateRelay.accept(new Pair(userId, exportedUserState));
                            break;
                        default:
                            switch (ordinal) {
                                case 1:
                                    {
                                        QueryStates queryStates = StateConverters.toQueryStates(exportedUserState);
                                        resolver.queryStateRelay.accept(new Pair(userId, queryStates));
                                        // Returns early so that the size is reported once on this
                                        // path, matching the single report after the outer switch
                                        // for ordinal 0.
                                        components.reportQueryStatesSize(engine);
                                        return unit;
                                    }
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                    }
                    components.reportQueryStatesSize(engine);
                    return unit;
                }
            case 2:
                {
                    Tuple5 values = (Tuple5) input;
                    UserIdAndSessionId userIdAndSessionId = (UserIdAndSessionId) values.first;
                    boolean enabled = (Boolean) values.second;
                    Map segmentMap = (Map) values.third;
                    LookalikeData lookalikeData = (LookalikeData) values.fourth;
                    Boolean online = (Boolean) values.fifth;
                    // When enabled, the user id is stored with None and a User is built with an
                    // empty set. That user goes to EngineAction tag 1 under a duration metric, and
                    // the initialisation count is tracked as in kind 0. When not enabled, only a
                    // Session is handed to trackEvent.
                    if (enabled) {
                        Logger2 logger = components.logger;
                        MetricsTracker metricTracker = components.metricTracker;
                        com.uber.rxdogtag.p.w(logger, new ValueProvider(7));
                        components.userIdRepository.update(userIdAndSessionId.userId, None.INSTANCE);
                        String userId = userIdAndSessionId.userId;
                        String sessionId = userIdAndSessionId.sessionId;
                        // segmentMap and lookalikeData must be non-null here or the User is never
                        // built.
                        Intrinsics.checkNotNull(segmentMap);
                        Set set = SetsKt.emptySet();
                        Intrinsics.checkNotNull(lookalikeData);
                        User user = new User(userId, sessionId, segmentMap, set, lookalikeData);
                        metricTracker.trackDuration(new EngineAction(1, engine, user), new ResultMapper(8));
                        metricTracker.flush();
                        Intrinsics.checkNotNull(online);
                        String connectivity = online.booleanValue() ? "online" : offline;
                        Map dimensions = MapsKt.mapOf(new Pair("connectivity", connectivity));
                        metricTracker.track(new Metric("sdk_initialisation_total", 1.0, dimensions));
                    } else {
                        com.uber.rxdogtag.p.w(components.logger, new ValueProvider(8));
                        String userId = userIdAndSessionId.userId;
                        String sessionId = userIdAndSessionId.sessionId;
                        engine.trackEvent(new Session(userId, sessionId));
                    }
                    return unit;
                }
            default:
                {
                    UserIdAndSessionId userIdAndSessionId = (UserIdAndSessionId) input;
                    Intrinsics.checkNotNullParameter(userIdAndSessionId, "userIdAndSessionId");
                    // Only the first script emission is used; firstOrError makes the Single fail
                    // if the subject completes without one.
                    Single scriptSingle = components.scriptProvider.subject.firstOrError();
                    Intrinsics.checkNotNullExpressionValue(scriptSingle, "firstOrError(...)");
                    Logger2 logger = components.logger;
                    io.reactivex.internal.operators.single.d script = AppUtils.withRxLoggingFlow(AppUtils.withRxLogging(scriptSingle,
                            logger, "fetching script"), logger, new ResultMapper(6));
                    String userId = userIdAndSessionId.userId;
                    Intrinsics.checkNotNull(engine);
                    // MetricsTask kind 0 calls resolveState(userId, engine). Its result then
                    // passes through StateFunction tag 1 with the user id, StateFunction tag 2
                    // with the whole UserIdAndSessionId, and ComponentFunction tag 8.
                    MetricsTask stateTask = new MetricsTask(components, 0, userId, engine);
                    io.reactivex.internal.operators.single.c stateSingle = new io.reactivex.internal.operators.single.c(stateTask, 1);
                    StateFunction userFunction = new StateFunction(1, components, userId);
                    com.lansano.otpublishers.headless.UI.viewmodel.e userConsumer = new com.lansano.otpublishers.headless.UI.viewmodel.e(userFunction,
                            21);
                    io.reactivex.internal.operators.single.f stateWithUser = new io.reactivex.internal.operators.single.f(stateSingle, userConsumer,
                            0);
                    StateFunction sessionFunction = new StateFunction(2, components, userIdAndSessionId);
                    FunctionAdapter sessionAdapter = new FunctionAdapter(sessionFunction, 0);
                    io.reactivex.internal.operators.single.d stateWithSession = new io.reactivex.internal.operators.single.d(stateWithUser, sessionAdapter,
                            1);
                    ComponentFunction componentFunction = new ComponentFunction(components, 8);
                    FunctionAdapter componentAdapter = new FunctionAdapter(componentFunction, 9);
                    io.reactivex.internal.operators.single.f engineState = new io.reactivex.internal.operators.single.f(stateWithSession, componentAdapter,
                            0);
                    // hide exposes the data as a plain Observable. As with config, connectivity
                    // and lookalike below, only its first value is taken, and an empty completion
                    // fails the Single.
                    io.reactivex.Observable thirdPartyData = components.thirdPartyDataProcessor.thirdPartyData.hide();
                    Intrinsics.checkNotNullExpressionValue(thirdPartyData, "hide(...)");
                    Single thirdPartySingle = thirdPartyData.firstOrError();
                    Intrinsics.checkNotNullExpressionValue(thirdPartySingle, "firstOrError(...)");
                    Single configSingle = ((ConfigProviderImpl) components.configProvider).configUpdates.firstOrError();
                    Intrinsics.checkNotNullExpressionValue(configSingle, "firstOrError(...)");
                    Single connectivitySingle = components.networkConnectivityProvider.connectivityStates.firstOrError();
                    // Connectivity and lookalike values are each mapped before the zip, with
                    // ResultMapper tags 14 and 16.
                    ResultMapper connectivityMapper = new ResultMapper(14);
                    FunctionAdapter connectivityAdapter = new FunctionAdapter(connectivityMapper, 18);
                    io.reactivex.internal.operators.single.f connectivity = new io.reactivex.internal.operators.single.f(connectivitySingle, connectivityAdapter,
                            1);
                    Single lookalikeSingle = ((LookalikeProvider) components.lookalikeProvider).dataSubject.firstOrError();
                    ResultMapper lookalikeMapper = new ResultMapper(16);
                    FunctionAdapter lookalikeAdapter = new FunctionAdapter(lookalikeMapper, 19);
                    io.reactivex.internal.operators.single.f lookalike = new io.reactivex.internal.operators.single.f(lookalikeSingle, lookalikeAdapter,
                            1);
                    // zipArray waits for one value from each of the six sources and passes them to
                    // the zipper in argument order. If any source fails, the zipped Single fails.
                    // The outer ZipFunction (tag 4) wraps the inner one (tag 9), which holds the
                    // user.
                    ZipFunction combiner = new ZipFunction(userIdAndSessionId, 9);
                    Single zipped = Single.zipArray(new ZipFunction(combiner, 4), script, engineState, thirdPartySingle,
                            configSingle, connectivity, lookalike);
                    Scheduler scheduler = engine.getScheduler();
                    // Throws NullPointerException with the message "scheduler is null" if the
                    // engine supplies no scheduler.
                    ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                    io.reactivex.internal.operators.single.j observed = new io.reactivex.internal.operators.single.j(zipped, scheduler, 0);
                    // The last step is a kind-0 instance sharing these components and engine.
                    ScriptInitializer startEngine = new ScriptInitializer(components, engine, 0);
                    com.lansano.otpublishers.headless.UI.viewmodel.e startConsumer = new com.lansano.otpublishers.headless.UI.viewmodel.e(startEngine,
                            20);
                    return new io.reactivex.internal.operators.single.d(observed, startConsumer, 1);
                }
        }
    }
}
