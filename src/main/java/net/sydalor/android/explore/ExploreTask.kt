package net.sydalor.android.explore

import com.torvalix.app.ui.explore.ExploreFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The explore screen's page-state collection, launched in the view's scope when the view is
 * created (SuspendTask variant 0): it runs until that scope ends.
 */
class ExploreTask(
    private val fragment: ExploreFragment,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /** As the launch calls of the Java steps create it. */
    constructor(fragment: ExploreFragment, completion: Continuation<*>?, kind: Int) : this(fragment, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.pageViewModel.newsFlow.collect(ExploreStateCollector(fragment))
    }
}
