/*
 * Two-argument suspend lambda that, given a triple of consent state, persisted state and a flag,
 * assembles the state sync flow and returns it. A value flow built from the triple is moved to the
 * api provider's scheduler and combined with the config flow. The combined flow is fed through
 * StateSyncAction with transformLatest and wrapped so a SyncFlowCollector sees every value. It is
 * then moved to the syncer's dispatcher and finally wrapped with the network error handler. The
 * kotlinx operators here only wrap flows, so building the chain collects nothing.
 */
package net.sydalor.android.state2;

import com.welredor.android.state.PersistedState;

import io.reactivex.x;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import net.sydalor.android.config2.ConfigProviderImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Triple;
import kotlin.Unit;
import net.sydalor.android.coroutines.SessionRepository;
import net.sydalor.android.dispatchers.SchedulerDispatcher;
import kotlinx.coroutines.flow.FlowKt;
import net.sydalor.android.flow.CombinedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import net.sydalor.android.flow.DerivedValueState;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.interop2.InteropUtils;
import net.sydalor.android.jvm.AnalyticsManager;
import net.sydalor.android.network.NetworkErrorHandler;
import net.sydalor.android.queryengine.QueryStatesBase;
import net.sydalor.android.registration2.LazyValueProvider;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.statesync.StateSyncAction;
import net.sydalor.android.suspendlambdas.CombineLambda;

public final class StateSyncSuspendLambda extends SuspendLambda implements Function2 {

    public final NetworkErrorHandler networkErrorHandler;

    public final SessionRepository apiProvider;

    public final StateSyncer stateSyncer;

    public final SessionRepository legacyProvider;

    public final AnalyticsManager sessionInfo;

    public Object result;

    public StateSyncSuspendLambda(NetworkErrorHandler networkErrorHandler, SessionRepository sessionRepository, StateSyncer stateSyncer, SessionRepository sessionRepository2, AnalyticsManager analyticsManager, Continuation resultContinuation) {
        // Arity 2 covers the argument and the continuation.
        super(2, resultContinuation);
        this.networkErrorHandler = networkErrorHandler;
        this.apiProvider = sessionRepository;
        this.stateSyncer = stateSyncer;
        this.legacyProvider = sessionRepository2;
        this.sessionInfo = analyticsManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation resultContinuation) {
        AnalyticsManager analyticsManager = sessionInfo;
        StateSyncSuspendLambda stateSyncSuspendLambda = new StateSyncSuspendLambda(networkErrorHandler, apiProvider, stateSyncer, legacyProvider, analyticsManager, resultContinuation);
        // The lambda's argument is kept in result on a fresh instance for each call, so separate
        // invocations never overwrite each other's triple.
        stateSyncSuspendLambda.result = obj;
        return stateSyncSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateSyncSuspendLambda) create((Triple) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        Triple triple = (Triple) this.result;
        QueryStatesBase queryStatesBase = (QueryStatesBase) triple.first;
        PersistedState persistedState = (PersistedState) triple.second;
        // Unboxing the Boolean throws if the third element is null.
        boolean booleanValue = (Boolean) triple.third;
        com.lansano.otpublishers.headless.cmp.api.f ownerFactory = new com.lansano.otpublishers.headless.cmp.api.f(stateSyncer, queryStatesBase, persistedState, legacyProvider, null, 22);

        DerivedValueState derivedValueState = new DerivedValueState(ownerFactory);
        x scheduler = apiProvider.getScheduler();
        // This flowOn moves only the derived state flow onto the scheduler-backed dispatcher; the
        // operators after it are unaffected.
        Flow stateFlow = FlowKt.flowOn(derivedValueState, new SchedulerDispatcher(scheduler));
        MutableSharedFlow dataSource = ((ConfigProviderImpl) stateSyncer.configProvider).configurationFlow;
        CombineLambda combiner = new CombineLambda(3, null, 6);
        CombinedFlow combined = new CombinedFlow(stateFlow, dataSource, combiner);
        // transformLatest cancels the running StateSyncAction block whenever the combined flow
        // emits again, so only the newest pair of state and config is synced.
        Flow syncedFlow = FlowKt.transformLatest(combined, new StateSyncAction(stateSyncer, persistedState, sessionInfo, booleanValue, null));
        // The api provider doubles as the collector's fallback provider.
        StateSyncFlowCollector stateSyncFlowCollector = new StateSyncFlowCollector(syncedFlow, sessionInfo, stateSyncer, persistedState, queryStatesBase, legacyProvider, apiProvider);
        // This second flowOn runs the combine, transform and SyncFlowCollector steps on the
        // syncer's dispatcher, while the earlier flowOn keeps its own part on the scheduler.
        Flow collectedFlow = FlowKt.flowOn(stateSyncFlowCollector, stateSyncer.coroutineDispatcher);
        LazyValueProvider lazyValueProvider = new LazyValueProvider(18);
        return InteropUtils.withDefaultFlag(networkErrorHandler, collectedFlow, lazyValueProvider, 1);
    }
}
