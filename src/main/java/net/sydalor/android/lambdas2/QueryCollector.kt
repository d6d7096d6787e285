/*
 * Follows a state holder in one of four ways chosen by a fixed integer: two snapshot-flow
 * pipelines that drop repeated values before collecting into the holder, a plain observe call, or
 * a prepare step that then hands the navigator's current text and range to an optional listener.
 */
package net.sydalor.android.lambdas2

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlin.jvm.internal.Ref.IntRef
import net.sydalor.android.collectors.ForwardingCollector
import net.sydalor.android.selectors.KeySelector
import net.sydalor.android.state.StateCollector
import net.sydalor.android.state.StateComparator
import net.sydalor.android.state.StateHolder
import net.sydalor.android.state.StateReader

class QueryCollector(
    private val querier: StateHolder,
    private val variant: Int
) {
    suspend fun run() {
        when (variant) {
            2 -> snapshotFlow(StateReader(querier, 1))
                .distinctUntilChangedBy(KeySelector(17))
                .collect(StateCollector(querier, 1))
            // A fresh IntRef is made on every run, so the forwarding collector never shares that
            // holder across runs.
            1 -> snapshotFlow(StateReader(querier, 2))
                .distinctUntilChanged(StateComparator.instance)
                .collect(ForwardingCollector(IntRef(), StateCollector(querier, 0), 6))
            0 -> querier.observe()
            else -> {
                querier.prepare()
                // The listener is read only after prepare, and when it is null the navigator is
                // never consulted.
                querier.listener?.let { h ->
                    val aw = querier.navigator
                    // current() is called twice, so text and range come from two separate reads.
                    h.handle(aw.current().text, aw.current().range)
                }
            }
        }
    }
}
