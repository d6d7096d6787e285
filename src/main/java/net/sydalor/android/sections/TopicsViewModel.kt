package net.sydalor.android.sections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.paperdb.Paper
import kotlinx.coroutines.launch
import net.sydalor.android.bq0.FetchTopicsTask
import net.sydalor.android.callbacks5.ErrorHandlerAction
import net.sydalor.android.logging.LogTree
import androidx.lifecycle.MutableLiveData

class TopicsViewModel(val repo: SectionTopicMerger) : ViewModel() {

    /**
     * The holder is created on first access to topics and reused afterwards.
     */
    private val topicsHolder = lazy(ErrorHandlerAction(13))

    @Suppress("UNCHECKED_CAST")
    val topics: h0<Map<String, Any?>>
        get() = topicsHolder.value as h0<Map<String, Any?>>

    companion object {
        fun loadTopics(
            viewModel: TopicsViewModel,
            id: String,
            name: String? = null,
            forceRefresh: Boolean = false
        ) {
            // A failed or missing read of the cache is logged and treated as an empty map, which
            // forces a fetch.
            val cachedTopics = try {
                Paper.book().read<HashMap<String, Any?>>("save_section_topics_v2") ?: hashMapOf()
            } catch (e: Exception) {
                LogTree.logger.logError()
                hashMapOf()
            }

            // Cached topics are used unless a refresh is forced or nothing is cached
            if (cachedTopics.isNotEmpty() && !forceRefresh) {
                // Cached topics are published directly without a network call; an empty cache
                // always fetches, even without forceRefresh.
                viewModel.topics.i(cachedTopics)
            } else {
                // The cached map is handed to the fetch task along with the refresh flag.
                viewModel.viewModelScope.launch(block = FetchTopicsTask(viewModel, id, name, forceRefresh, cachedTopics, null))
            }
        }
    }

}
