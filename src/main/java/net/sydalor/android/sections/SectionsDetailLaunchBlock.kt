/*
 * Runs one coroutine task for the detail fragment, chosen by mode. The tasks are collecting the UI
 * state, a delayed coordinator-listener setup, a lifecycle-bound block, or page tracking. Each
 * invoke runs only the task for the mode fixed at construction.
 */
package net.sydalor.android.sections

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torvalix.app.ui.sections.SectionsDetailFragment
import com.lansano.otpublishers.headless.cmp.api.n
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import mnn.Android.R
import net.sydalor.android.collectors.StateCollector
import net.sydalor.android.segments.SegmentsHolder
import net.sydalor.android.uiutil.g

class SectionsDetailLaunchBlock(
    private val fragment: SectionsDetailFragment,
    private val mode: Int,
) {
    /**
     * Any mode other than 0, 1 or 2 falls through to page tracking. That path joins the
     * website_url string and sectionPath with no separator.
     */
    suspend operator fun invoke() {
        when (mode) {
            // Collects the view model state; never returns
            0 -> fragment.viewModel.uiState.collect(StateCollector(fragment, 19))
            1 -> {
                // Updates are switched off before the delay and are not switched back on here.
                fragment.application?.allowUpdates = false
                delay(2.toDuration(DurationUnit.SECONDS))
                // The binding is read after the delay, so a view gone by then makes this step a
                // no-op.
                fragment.binding?.coordinatorLayout?.let {
                    fragment.coordinatorListener = g.r(it, SectionsDetailActions(fragment, 5))
                }
            }
            // This suspends until the owner is destroyed and restarts the block each time it
            // reaches STARTED.
            2 -> fragment.s().repeatOnLifecycle(
                Lifecycle.State.STARTED,
                n(fragment, null, 26) as suspend CoroutineScope.() -> Unit,
            )
            else -> SegmentsHolder.instance.trackPage(
                fragment.getString(R.string.website_url) + fragment.sectionPath()
            )
        }
    }
}
