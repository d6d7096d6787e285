/*
 * Flow that, on every collect, wraps the downstream collector in a StampedCollector given the
 * stored windowMillis and collects the upstream into it.
 */
package net.sydalor.android.state2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;

public final class TimedStateFlow implements Flow {

    public final Flow upstream;

    public final long windowMillis;

    public TimedStateFlow(Flow flowValue, long j) {
        this.upstream = flowValue;
        this.windowMillis = j;
    }

    @Override
    public final Object collect(FlowCollector collectorScope, Continuation resultContinuation) {
        Object obj = this.upstream.collect(new StampedCollector(collectorScope, this.windowMillis), resultContinuation);
        // A suspended upstream collect is passed back as COROUTINE_SUSPENDED; otherwise the call
        // completes with Unit.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
