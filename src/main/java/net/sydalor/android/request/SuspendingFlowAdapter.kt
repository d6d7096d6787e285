/*
 * Implements `FlowCollector` as a set of flow operators, where `kind` picks the behaviour of
 * `emit` and the three other fields take a different role for each kind. The secondary
 * constructors fix the kind and put their arguments in the right slots. Kind 0 stamps Apollo
 * responses, 1 drops consecutive duplicate keys, 2 drops values while a predicate holds, 3 counts
 * values toward an abort, 4 emits a running fold, and 5 emits in a captured context. Kind 6
 * cancels the previous job before each new launch, and any other kind writes a combined boolean
 * into a holder. Any state that lasts across values lives in holder objects supplied by the
 * caller, so each collection needs its own holders.
 */
package net.sydalor.android.request

import androidx.compose.material3.internal.AnchoredDragFinishedSignal
import com.lansano.otpublishers.headless.Internal.Preferences.d
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import net.sydalor.android.api.ExecutionContext
import kotlinx.coroutines.flow.FlowCollector
import net.sydalor.android.flow.DistinctFlow
import net.sydalor.android.flow.TakeSupport
import net.sydalor.android.fold.Accumulator
import net.sydalor.android.network.HttpResponse
import net.sydalor.android.operators.FlowSupport
import net.sydalor.android.ref.BooleanHolder
import net.sydalor.android.ref.IntHolder
import net.sydalor.android.ref.InteractionSource
import net.sydalor.android.state.MutableValue
import net.sydalor.android.state.ReadableValue
import net.sydalor.android.store.Store
import net.sydalor.android.threading.ThreadContexts
import java.io.Serializable
import java.util.UUID
import kotlin.coroutines.CoroutineContext

public class SuspendingFlowAdapter(
    @JvmField val delegate: Any?,
    @JvmField val kind: Int,
    @JvmField val context: Any?,
    @JvmField val extra: Any?
) : FlowCollector {

    override suspend fun emit(id: Any?) {
        when (this.kind) {
            0 -> {
                // Stamps the response with the request id, and with HTTP info when an HTTP response exists
                val collector = this.delegate as FlowCollector
                val response = id as ApolloResponse
                // The request UUID is copied onto the rebuilt response, so each emitted response
                // carries the id of the request it came from.
                val requestUuid: UUID = (this.context as ApolloRequest).requestUuid
                val httpResponse = this.extra as HttpResponse?
                val builder = response.newBuilder()
                builder.c_3 = requestUuid
                if (httpResponse != null) {
                    System.currentTimeMillis()
                    val httpInfo = HttpInfo()
                    // `plus` adds the HTTP info to the existing execution context and keeps the
                    // elements already there.
                    builder.i = (builder.i as ExecutionContext).plus(httpInfo)
                }
                collector.emit(builder.c())
                return Unit
            }

            6 -> {
                // Cancels and awaits the previous job before launching the next one
                val jobHolder = this.delegate as InteractionSource
                // The holder keeps the job launched for the previous value, and it is null when
                // the first value arrives.
                val job = jobHolder.value as Job?
                if (job != null) {
                    job.cancel(AnchoredDragFinishedSignal())
                    // `join` waits until the cancelled job has finished, so two runs of the block
                    // never overlap.
                    job.join()
                }
                val scope = this.context as CoroutineScope
                val block = this.extra as suspend (Any?) -> Unit
                // With `UNDISPATCHED` the block starts on the current thread and runs until it
                // first suspends, before `emit` returns.
                jobHolder.value = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    block(id)
                }
                return Unit
            }

            1 -> {
                // Emits only when the selected key differs from the last emitted one
                val holder = this.extra as InteractionSource
                val distinct = this.context as DistinctFlow
                val mapped = distinct.keySelector.invoke(id)
                // The `NULL` sentinel means nothing has been emitted yet, so the first value
                // always passes. For keys a, a, b, a the values emitted are the first, third and
                // fourth.
                if (holder.value === FlowSupport.NULL || !(distinct.areEquivalent.invoke(holder.value, mapped) as Boolean)) {
                    holder.value = mapped
                    (this.delegate as FlowCollector).emit(id)
                }
                return Unit
            }

            2 -> {
                // Drops values while the predicate holds, then passes everything on
                val check = this.context as BooleanHolder
                // Once the flag is set the predicate is never called again. For example, with the
                // predicate x < 3 the input 1, 2, 5, 1 emits 5 and then 1.
                if (check.value) {
                    (this.delegate as FlowCollector).emit(id)
                } else if (!(this.extra as suspend (Any?) -> Boolean)(id)) {
                    check.value = true
                    (this.delegate as FlowCollector).emit(id)
                }
                return Unit
            }

            3 -> {
                // Once the count reaches one the value goes through the abort path
                val counter = this.delegate as FlowCollector
                val state = this.context as IntHolder
                // The counter goes up before the check. Starting from 0, the first value makes it
                // 1 and takes the abort path. Starting from -2, two values are emitted and the
                // third aborts.
                state.value += 1
                if (state.value < 1)
                    counter.emit(id)
                else
                    TakeSupport.emitAbort(counter, id, this.extra)
                return Unit
            }

            4 -> {
                // Folds each value into the accumulated one and emits the result
                val ctx = this.context as InteractionSource
                val func = this.extra as Accumulator
                // The previously stored value and the new value go to `accumulate`. For example,
                // with an accumulator that adds and a start of 0, the input 1, 2, 3 emits 1, 3, 6.
                val current = func.accumulate(ctx.value, id)
                ctx.value = current
                (this.delegate as FlowCollector).emit((this.context as InteractionSource).value)
                return Unit
            }

            5 -> {
                // Emits in the captured context without dispatching
                val flow = this.delegate as CoroutineContext
                val scope = this.extra as suspend (Any?) -> Unit
                // The thread context elements computed by the kind 5 constructor travel in
                // `context`, and `extra` forwards the value to the downstream collector.
                FlowSupport.withContextUndispatched(flow, id, this.context, scope)
                return Unit
            }

            else -> {
                val v = id as Boolean
                val state = this.context as Store

                // Because `&&` short-circuits, a false value stores false without calling the
                // stored function. A true value stores that function's result for the current and
                // previous store values.
                val finalValue = v && ((this.extra as ReadableValue).value as (Any?, Any?) -> Any?).invoke(
                    state.current(),
                    state.previous.value
                ) as Boolean

                val storeValue = this.delegate as MutableValue
                storeValue.value = finalValue
                return Unit
            }

        }
    }

    /**
     * The arguments are reordered here, so `collector` becomes `delegate` while `context` and
     * `serializable` fill the `context` and `extra` slots.
     */
    constructor(context: Any?, serializable: Serializable, collector: FlowCollector, kind: Int) :
        this(collector, kind, context, serializable)

    constructor(matched: BooleanHolder, collector: FlowCollector, predicate: suspend (Any?) -> Boolean) :
        this(collector, 2, matched, predicate)

    constructor(consumed: IntHolder, collector: FlowCollector, ownershipMarker: Any?) :
        this(collector, 3, consumed, ownershipMarker)

    /**
     * Sets up kind 0 with the request as `context` and the HTTP response, possibly null, as
     * `extra`.
     */
    constructor(
        collector: FlowCollector,
        preferences: d,
        request: ApolloRequest,
        httpResponse: HttpResponse?,
        millis: Long
    ) : this(collector, 0, request, httpResponse)

    /**
     * Sets up kind 5, where `delegate` holds the emit context and `context` holds that context's
     * thread elements.
     */
    constructor(collector: FlowCollector, emitContext: CoroutineContext) : this(
        emitContext,
        5,
        ThreadContexts.threadContextElements(emitContext),
        run {
            val block: suspend (Any?) -> Unit = { collector.emit(it) }
            block
        }
    )
}
