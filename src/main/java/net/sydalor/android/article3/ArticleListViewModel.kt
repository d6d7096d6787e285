package net.sydalor.android.article3

import androidx.lifecycle.ViewModel

import net.sydalor.android.data.CheckRepository
import net.sydalor.android.notification.RemoveNotificationFromBanner
import net.sydalor.android.adtracing.TraceSink
import net.sydalor.android.repository.ArticleRepository

internal class ArticleListViewModel(
    private val repo: ArticleRepository,
    private val checkRepo: CheckRepository,
    private val removeNotificationFromBanner: RemoveNotificationFromBanner,
    private val performanceTracker: TraceSink
) : ViewModel() {
    val cache by lazy { mutableMapOf<String, Any>() }
    internal var items: MutableList<Any> = mutableListOf()
}
