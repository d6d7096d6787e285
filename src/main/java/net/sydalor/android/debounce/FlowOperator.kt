/*
 * Provides one Flow class whose collect picks its behaviour from an integer variant fixed at
 * construction. The action is stored untyped, and each branch of collect casts it back to the
 * function type that branch expects. Variant 0 runs the action on a wrapped collector before
 * collecting upstream. Variants 1 and 2 receive an upstream failure from catchImpl and pass it to
 * the action, once or in a retry loop. The remaining variants hand each upstream value to a
 * wrapping collector built around the action.
 */
package net.sydalor.android.debounce

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.internal.AbortFlowException
import net.sydalor.android.request.SuspendingFlowAdapter
import net.sydalor.android.collectors.SafeCollector
import kotlinx.coroutines.ensureActive
import net.sydalor.android.refs.BooleanHolder

// Flow operators that share one class; the variant selects how the upstream flow is collected.
class FlowOperator : Flow<Any?> {
    /**
     * Set once by the constructor and read only in collect to choose the branch.
     */
    private val variant: Int
    /**
     * Held as Any, so the variant and the action's real function type must agree or the cast in
     * collect throws ClassCastException.
     */
    private val action: Any
    private val upstream: Flow<Any?>

    constructor(upstream: Flow<Any?>, action: suspend (FlowCollector<Any?>) -> Unit) {
        variant = 0
        this.action = action
        this.upstream = upstream
    }

    /**
     * The only constructor that takes its variant from the caller, and branches 3 and above cast
     * the action to a one-argument suspend function.
     */
    constructor(upstream: Flow<Any?>, action: suspend (Any?) -> Any?, variant: Int) {
        this.variant = variant
        this.upstream = upstream
        this.action = action
    }

    constructor(upstream: Flow<Any?>, action: suspend (FlowCollector<Any?>, Throwable) -> Unit) {
        variant = 1
        this.upstream = upstream
        this.action = action
    }

    constructor(upstream: Flow<Any?>, predicate: suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean) {
        variant = 2
        this.upstream = upstream
        this.action = predicate
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> {
                // Runs the action on a safe collector before the upstream is collected.
                val safeCollector = SafeCollector(collector, coroutineContext)
                // The finally releases the safe collector even when the action throws, but that
                // exception still propagates and upstream is then never collected.
                try {
                    (action as suspend (FlowCollector<Any?>) -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
                upstream.collect(collector)
            }
            1 -> {
                // The cause is null when upstream completes normally, so the action runs only
                // after a caught failure and can still emit through the collector.
                val cause = upstream.catchImpl(collector)
                if (cause != null) {
                    (action as suspend (FlowCollector<Any?>, Throwable) -> Unit).invoke(collector, cause)
                }
            }
            2 -> {
                // Collects again as long as the predicate asks for another attempt.
                var attempt = 0L
                var shallRetry: Boolean
                do {
                    // Reset on each pass, so an attempt that completes without a cause ends the
                    // loop.
                    shallRetry = false
                    val cause = upstream.catchImpl(collector)
                    if (cause != null) {
                        if ((action as suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean).invoke(collector, cause, attempt)) {
                            shallRetry = true
                            attempt++
                        } else {
                            // When the predicate declines, the original failure reaches the caller
                            // unchanged.
                            throw cause
                        }
                    }
                } while (shallRetry)
            }
            3 -> {
                // A new holder is created for each collect, so repeated collections never share
                // this flag.
                val matched = BooleanHolder()
                upstream.collect(SuspendingFlowAdapter(matched, collector, action as suspend (Any?) -> Boolean))
            }
            4 -> {
                val owner = PredicateCollector(action as suspend (Any?) -> Boolean, collector)
                try {
                    upstream.collect(owner)
                } catch (e: AbortFlowException) {
                    // Only the abort raised by this collector ends the collection quietly.
                    if (e.owner !== owner) {
                        throw e
                    }
                    // After swallowing its own abort, this still throws if the coroutine was
                    // cancelled, so cancellation is not hidden.
                    coroutineContext.ensureActive()
                }
            }
            5 -> {
                // Variants 5 and every other value use the same collector class, differing only in
                // the mode argument 1 or 2.
                upstream.collect(PredicateCollector(collector, action as suspend (Any?) -> Any?, 1))
            }
            else -> {
                upstream.collect(PredicateCollector(collector, action as suspend (Any?) -> Any?, 2))
            }
        }
    }
}
