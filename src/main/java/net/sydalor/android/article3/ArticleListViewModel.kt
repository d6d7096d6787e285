/*
 * Holds a lazily created string-keyed cache map and a mutable item list, which other code in the
 * module can read and replace or change.
 */
package net.sydalor.android.article3

import androidx.lifecycle.ViewModel

import net.sydalor.android.network.HttpClient
import net.sydalor.android.images.ImageLoader
import net.sydalor.android.adtracing.TraceSink
import net.sydalor.android.stories.ScopeHolder

internal class ArticleListViewModel(
    private val repo: ScopeHolder,
    private val checkRepo: HttpClient,
    private val removeNotificationFromBanner: ImageLoader,
    private val performanceTracker: TraceSink
) : ViewModel() {
    /**
     * The map is built on the first read of cache, and every later read returns that same
     * instance.
     */
    val cache by lazy { mutableMapOf<String, Any>() }
    internal var items: MutableList<Any> = mutableListOf()
}
