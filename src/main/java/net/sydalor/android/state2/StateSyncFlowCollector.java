/*
 * Flow that, for each collection, wraps the downstream collector in a SyncFlowCollector built from
 * its six stored dependencies and collects the upstream flow into it. Only those fields are shared
 * between collections, so every collect gets its own SyncFlowCollector.
 */
package net.sydalor.android.state2;

import com.welredor.android.state.PersistedState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import net.sydalor.android.coroutines.SessionRepository;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import net.sydalor.android.jvm.AnalyticsManager;
import net.sydalor.android.queryengine.QueryStatesBase;

public final class StateSyncFlowCollector implements Flow {

    public final QueryStatesBase consentState;

    public final SessionRepository legacyProvider;

    public final SessionRepository fallbackProvider;

    public final PersistedState persistedState;

    public final AnalyticsManager sessionInfo;

    public final StateSyncer stateSyncer;

    public final Flow upstream;

    public StateSyncFlowCollector(Flow flowValue, AnalyticsManager sessionInfo, StateSyncer stateSyncer, PersistedState persistedState, QueryStatesBase queryStatesBase, SessionRepository legacyProvider, SessionRepository fallbackProvider) {
        // The fallback provider is passed last to SyncFlowCollector; StateSyncSuspendLambda fills
        // it with its apiProvider.
        this.upstream = flowValue;
        this.sessionInfo = sessionInfo;
        this.stateSyncer = stateSyncer;
        this.persistedState = persistedState;
        this.consentState = queryStatesBase;
        this.legacyProvider = legacyProvider;
        this.fallbackProvider = fallbackProvider;
    }

    @Override
    public final Object collect(FlowCollector collectorScope, Continuation resultContinuation) {
        Object obj = this.upstream.collect(new SyncFlowCollector(collectorScope, this.sessionInfo, this.stateSyncer, this.persistedState, this.consentState, this.legacyProvider, this.fallbackProvider), resultContinuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result means the
        // upstream finished, and Unit is returned.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
