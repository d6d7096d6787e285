/*
 * Runs one of nine small coroutine bodies, chosen by branch, each of which checks or acts on a
 * single value. The caller invokes the instance as a two-argument function with the value and a
 * continuation. invoke casts the value to the type that branch expects, create copies it into a
 * fresh instance with the same branch, and invokeSuspend runs the body on that copy. Branches 0, 1
 * and 3 to 7 return a boxed boolean, branch 2 logs the value as an error, and branch 8 flushes and
 * clears a metrics writer. No body suspends, so each call finishes before it returns.
 */
package net.sydalor.android.signin2;

import android.util.Log;

import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.Recomposer;

import com.welredor.android.network.NetworkConnectivityProvider;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.SharingCommand;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import net.sydalor.android.results.ResultChecks;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import net.sydalor.android.events.EventData;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.holders.ValueHolder;
import net.sydalor.android.metrics.MetricsWriter;
import net.sydalor.android.results.LoadingState;
import net.sydalor.android.results.ResultState;

public final class PredicateCollector extends SuspendLambda implements Function2 {
    /**
     * Input for the body. create sets it on the new copy, not on the instance the caller holds.
     */
    public Object value;
    // Selects which predicate or action this instance evaluates.
    public final int branch;

    /**
     * arity goes to SuspendLambda unchanged. create always passes 2, which matches the two
     * arguments of invoke.
     */
    public PredicateCollector(int arity, Continuation continuation, int branch) {
        super(arity, continuation);
        this.branch = branch;
    }

    /**
     * Builds a new instance on every call instead of reusing this one, so one collector can be
     * invoked for many values and no earlier value carries into a later run. Every case has the
     * same shape and only the branch number differs; any branch outside 0 to 7 becomes 8.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (branch) {
            case 0:
                {
                    PredicateCollector collector = new PredicateCollector(2, continuation, 0);
                    collector.value = value;
                    return collector;
                }
            case 1:
                {
                    PredicateCollector collector = new PredicateCollector(2, continuation, 1);
                    collector.value = value;
                    return collector;
                }
            case 2:
                {
                    PredicateCollector collector = new PredicateCollector(2, continuation, 2);
                    collector.value = value;
                    return collector;
                }
            case 3:
                {
                    PredicateCollector collector = new PredicateCollector(2, continuation, 3);
                    collector.value = value;
                    return collector;
                }
            case 4:
                {
                    PredicateCollector collector = new PredicateCollector(2, continuation, 4);
                    collector.value = value;
                    return collector;
                }
            case 5:
                {
                    PredicateCollector collector = new PredicateCollector(2, continuation, 5);
                    collector.value = value;
                    return collector;
                }
            case 6:
                {
                    PredicateCollector collector = new PredicateCollector(2, continuation, 6);
                    collector.value = value;
                    return collector;
                }
            case 7:
                {
                    PredicateCollector collector = new PredicateCollector(2, continuation, 7);
                    collector.value = value;
                    return collector;
                }
            default:
                {
                    PredicateCollector collector = new PredicateCollector(2, continuation, 8);
                    collector.value = value;
                    return collector;
                }
        }
    }

    /**
     * The cast happens here, so a value of the wrong type fails with ClassCastException before any
     * body runs. Predicate branches return whatever invokeSuspend returns, while branches 2 and 8
     * return Unit.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (branch) {
            case 0:
                return ((PredicateCollector) create((SheetValue) value, (Continuation) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PredicateCollector) create((SharingCommand) value, (Continuation) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            // Branch 2 takes a String, which is appended as the detail of the logged error
            // message.
            case 2:
                {
                    PredicateCollector collector = (PredicateCollector) create((String) value, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    collector.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                return ((PredicateCollector) create((ResultState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((PredicateCollector) create((ValueHolder) value, (Continuation) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((PredicateCollector) create((Recomposer.State) value, (Continuation) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((PredicateCollector) create((EventData) value, (Continuation) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((PredicateCollector) create((NetworkConnectivityProvider.Status) value, (Continuation) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            // Any branch other than 0 to 7 takes a MetricsWriter.
            default:
                {
                    PredicateCollector collector = (PredicateCollector) create((MetricsWriter) value, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    collector.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Reads the value that create stored and passes result to ResultChecks.throwOnFailure, then
     * evaluates in one pass. No case returns a suspension marker.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        // fallback stays false, so each "x ? true : fallback" yields a plain true or false.
        boolean fallback = false;
        switch (branch) {
            case 0:
                {
                    SheetValue sheetValue = (SheetValue) this.value;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    // True for any sheet value other than Hidden.
                    return sheetValue != SheetValue.Hidden ? true : fallback;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    // False for START and true for any other sharing command.
                    return (SharingCommand) this.value != SharingCommand.START ? true : fallback;
                }
            case 2:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    // Logs at error level and returns Unit, so this branch performs an action
                    // instead of a test.
                    Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + (String) this.value);
                    return unit;
                }
            case 3:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    // True for any ResultState that is not a LoadingState. A null value also gives
                    // true, because instanceof is false for null.
                    return !((ResultState) this.value instanceof LoadingState);
                }
            case 4:
                {
                    ValueHolder holder = (ValueHolder) this.value;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    // Tests what the holder contains, not the holder itself. A null holder throws
                    // NullPointerException here.
                    return holder.value != null ? true : fallback;
                }
            case 5:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    // Unlike the other predicates, this one matches a single state: it is true
                    // only for ShutDown.
                    return (Recomposer.State) this.value == Recomposer.State.ShutDown ? true : fallback;
                }
            case 6:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    // True for any non-null EventData.
                    return (EventData) this.value != null ? true : fallback;
                }
            case 7:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    // Example: NOT_CONNECTED gives false, and every other status gives true.
                    return (NetworkConnectivityProvider.Status) this.value
                            != NetworkConnectivityProvider.Status.NOT_CONNECTED ? true : fallback;
                }
            default:
                {
                    MetricsWriter writer = (MetricsWriter) this.value;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    // flush runs before clear, so the entries are still present when flush runs.
                    // After that the writer's list is empty for the next batch.
                    writer.flush();
                    writer.entries.clear();
                    return unit;
                }
        }
    }
}
