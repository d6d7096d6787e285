/*
 * A ViewModel that holds an analytics dispatcher and exposes no state or methods.
 */
package net.sydalor.android.analytics6

import androidx.lifecycle.ViewModel
import net.sydalor.android.fanout.AnalyticsDispatcher

class ListState(
    private val analyticsManager: AnalyticsDispatcher
) : ViewModel() {
}
