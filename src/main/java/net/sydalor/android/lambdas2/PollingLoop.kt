/*
 * Each run performs one action chosen by a fixed integer variant: a direct call on the host's
 * state, a snapshot-flow pipeline that feeds the host back into itself, or, by default,
 * establishing a session with a loader task.
 */
package net.sydalor.android.lambdas2

import androidx.compose.runtime.snapshotFlow
import net.sydalor.android.coroutine.Sessions
import net.sydalor.android.handlers.HostCollector
import net.sydalor.android.pageloader.LoaderTask
import net.sydalor.android.streams.StreamStep
import net.sydalor.android.tracking.VariantCollector

class PollingLoop(
    private val host: ChatHost,
    private val variant: Int
) {
    suspend fun run() {
        // Any variant outside 0 to 4, negatives included, falls through to the session branch.
        when (variant) {
            0 -> { host.state.applyFlag(true) }
            1 -> { host.state.refresh() }
            2 -> { host.state.sync() }
            3 -> {
                // Reads the host through a snapshot flow and collects it back into the host.
                StreamStep(VariantCollector(snapshotFlow(HostReader(host, 7)), 1), 3)
                    .collect(HostCollector(host, 4))
            }
            4 -> { host.state.observe() }
            else -> Sessions.establish(host, LoaderTask(host, null, 16))
        }
    }
}
