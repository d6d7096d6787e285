/*
 * Debounces a flow and wires debounced update streams into a host. debounceInternal collects
 * upstream in a producer coroutine and runs a select loop that races the pending value's timeout
 * against the next arrival. A newer arrival replaces the pending value and restarts its timer.
 * debouncedStateUpdates returns a block that takes a timeout and turns the updates into a flow.
 * The block debounces that flow only when the timeout is nonzero, combines it with the provider's
 * state and collects what the host observes into the receiving collector.
 */
package net.sydalor.android.debounce

import io.reactivex.Observable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import net.sydalor.android.combine.StateCombiner
import net.sydalor.android.events.SourceFlow
import net.sydalor.android.host.FlowHost
import net.sydalor.android.interop.RxInterop
import net.sydalor.android.observe.HostFlows
import net.sydalor.android.scoped.ScopedFlow
import net.sydalor.android.state.StateProvider
import net.sydalor.android.state.StateProviderImpl
import net.sydalor.android.symbols.FlowSymbols
import net.sydalor.android.timing.TimeoutTracking
import net.sydalor.android.trackevents.TrackerEvent
import net.sydalor.android.tracking.Tracker
import net.sydalor.android.tracking.TrackerPolicy

/**
 * Emits an upstream value only once no newer value arrived within the timeout selected for it.
 * Upstream nulls travel through the channel as [FlowSymbols.NULL]; [FlowSymbols.DONE] ends the loop.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalCoroutinesApi::class)
internal fun <T> Flow<T>.debounceInternal(timeoutMillisSelector: (T) -> Long): Flow<T> {
    // Inside the flow builder `this` is the downstream collector, so the receiver flow is captured
    // here first.
    val upstream = this
    return flow {
        val downstream = this
        coroutineScope {
            // With a capacity of zero, each send suspends until the loop receives it, so upstream
            // runs only as fast as the loop consumes.
            val values = produce(capacity = 0) {
                // Nulls are boxed because a null from getOrNull below means the channel has
                // closed.
                upstream.collect { value -> send(value ?: FlowSymbols.NULL) }
            }
            // A null here means nothing is pending, NULL means a pending null value, and DONE
            // stops the loop.
            var lastValue: Any? = null
            while (lastValue !== FlowSymbols.DONE) {
                var timeoutMillis = 0L
                if (lastValue != null) {
                    // The selector runs again after each arrival, which restarts the timer. For
                    // example, with a timeout of 100 and values a at 0 and b at 50, a is dropped
                    // and b is emitted at 150.
                    timeoutMillis = timeoutMillisSelector(
                        (if (lastValue === FlowSymbols.NULL) null else lastValue) as T
                    )
                    if (timeoutMillis < 0L) {
                        throw IllegalArgumentException("Debounce timeout should not be negative")
                    }
                    // A zero timeout emits at once, so the select below only waits for the next
                    // value.
                    if (timeoutMillis == 0L) {
                        downstream.emit((if (lastValue === FlowSymbols.NULL) null else lastValue) as T)
                        lastValue = null
                    }
                }
                select<Unit> {
                    if (lastValue != null) {
                        // This timeout clause is registered only while a value is pending.
                        onTimeout(timeoutMillis) {
                            val value = lastValue
                            // The pending value is cleared before emit, so a suspended emit cannot
                            // resend it.
                            lastValue = null
                            downstream.emit((if (value === FlowSymbols.NULL) null else value) as T)
                        }
                    }
                    values.onReceiveCatching { result ->
                        val value = result.getOrNull()
                        if (value != null) {
                            lastValue = value
                        } else {
                            // A closure caused by an upstream failure is rethrown, while a normal
                            // close first flushes the pending value.
                            result.exceptionOrNull()?.let { throw it }
                            if (lastValue != null) {
                                downstream.emit((if (lastValue === FlowSymbols.NULL) null else lastValue) as T)
                            }
                            lastValue = FlowSymbols.DONE
                        }
                    }
                }
            }
        }
    }
}

/**
 * Block run for each new timeout: debounces the observed updates by it, combines them with the
 * provider's state and passes everything the host observes on to the collector.
 */
internal fun debouncedStateUpdates(
    host: FlowHost,
    updates: m<*>,
    stateProvider: StateProvider,
    tracker: Tracker,
): suspend FlowCollector<Any?>.(Long) -> Unit = { timeoutMillis ->
    val source = RxInterop.toFlow(updates)
    val events: Flow<Any?> = FlowSupport.fromSource(SourceFlow(source, 2))
    var flow: Flow<Any?> = MappedFlow(events, TimeoutTracking(tracker, timeoutMillis, null), 6)
    if (timeoutMillis < 0L) {
        throw IllegalArgumentException("Debounce timeout should not be negative")
    }
    if (timeoutMillis != 0L) {
        // A zero timeout skips debouncing entirely.
        flow = flow.debounceInternal { timeoutMillis }
    }
    val state = (stateProvider as StateProviderImpl).state
    val combined = CombinedFlow(flow, state, StateCombiner(3, null, 2))
    val observed = HostFlows.observe(
        host,
        host.bind(FlowSupport.onEachValue(ScopedFlow(combined, 8), TrackerEvent(null, tracker, 9))),
        TrackerPolicy.DEFAULT,
        3,
    )
    FlowSupport.collectInto(observed, this)
}
