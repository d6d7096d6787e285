package net.sydalor.android.explore

import com.torvalix.app.ui.explore.ExploreFragment
import kotlinx.coroutines.flow.FlowCollector
import net.sydalor.android.result.SuccessResult

/**
 * Collects the explore page's state (the page view model's state paired with the connection's)
 * for [fragment]: a loaded page is timed and kept as the fragment's pending items, then shown
 * under the recent searches unless a search's results are showing (the next showing of the
 * recent searches brings it). Loading and failed states change nothing.
 */
class ExploreStateCollector(private val fragment: ExploreFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        renderExploreState(value)
    }

    suspend fun renderExploreState(value: Any?): Any? {
        val state = if (value is Pair<*, *>) value.first else value
        if (state is SuccessResult) {
            fragment.trackRenderingTime()
            @Suppress("UNCHECKED_CAST")
            fragment.pendingItems = state.data as List<Any>
            fragment.resultsBound = false
            if (fragment.view != null && fragment.query.isEmpty()) {
                fragment.showRecentSearches()
            }
        }
        return Unit
    }
}
