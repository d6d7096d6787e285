/*
 * Keeps the section-topics screen state in a `StateFlow` that switches between a topic listing and
 * a search. Topic sections come from a Paper cache and are fetched through the repository only
 * when a refresh is forced or the cache is empty. `fetchSections` is the entry point. It reruns an
 * active search, or otherwise reloads topics with a refresh flag based on how old the last fetch
 * is. Coroutine results are applied only if the state is still the one that started them, so a
 * late result cannot overwrite a newer mode or query. The companion holds the loader plus logging
 * and analytics helpers.
 */
package net.sydalor.android.sections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvalix.app.core.common.section.SectionTopStoryV2
import com.torvalix.app.core.common.section.SectionTopicV2
import com.torvalix.app.core.firebase.crashlytics.Crashlytics
import io.paperdb.Paper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.ui.model.SectionStoryUi
import net.sydalor.android.listing.TopicsListingUiState

class SectionTopicViewModel(
    private val repo: SectionTopicMergerV2,
    private val analyticsManager: AnalyticsDispatcher
) : ViewModel() {

    /**
     * The initial listing has no topics and a local-news path read from Paper; a failed read is
     * logged and falls back to "".
     */
    private val topicsState =
        MutableStateFlow<TopicsListingUiState>(
            TopicsListingUiState.Topics(
                emptyList(),
                try {
                    Paper.book().read("local_news_path", "").orEmpty()
                } catch (e: Exception) {
                    net.sydalor.android.logging.LogTree.a.I(TAG_SECTION_TOPIC_DATA)
                    net.sydalor.android.logging.LogTree.o()
                    ""
                }
            )
        )
    val topicsFlow = topicsState.asStateFlow()
    val topicsByRowId = LinkedHashMap<String, SectionTopicV2>()

    private val localNewsState = MutableStateFlow<Set<SectionStoryUi>>(emptySet())
    val localNewsFlow = localNewsState.asStateFlow()

    /**
     * A value of 0 means no network fetch yet; only `loadSectionTopics` sets it, and only after a
     * repository fetch.
     */
    private var lastFetchMillis = 0L
    private var retryCount = 0
    private var sortOrder = 0

    fun fetchSections(id: String, topicId: String?, shouldRefresh: Boolean) {
        // Refetch when forced, never fetched, or the last fetch is older than a minute
        val userInitiated = shouldRefresh || lastFetchMillis == 0L ||
                (System.currentTimeMillis() - lastFetchMillis) > 60000L

        val currentState = topicsState.value
        // An empty query falls through to the topic listing, and the search path ignores the
        // computed refresh flag.
        if (currentState is TopicsListingUiState.Search && currentState.query.isNotEmpty()) {
            searchTopics(id, currentState.query)
        } else {
            loadLocalNews(id, topicId, userInitiated)
        }
    }

    fun loadLocalNews(id: String, topicId: String?, shouldRefresh: Boolean) {
        // An existing listing keeps its topics while loading; any other state is replaced by a
        // fresh, empty listing.
        topicsState.update { current ->
            when (current) {
                is TopicsListingUiState.Topics -> current.copy(isLoading = true)
                else -> TopicsListingUiState.Topics(
                    topics = emptyList(),
                    localNewsPath = try {
                        Paper.book().read("local_news_path", "").orEmpty()
                    } catch (e: Exception) {
                        net.sydalor.android.logging.LogTree.a.I(TAG_SECTION_TOPIC_DATA)
                        net.sydalor.android.logging.LogTree.o()
                        ""
                    }
                )
            }
        }

        viewModelScope.launch {
            val sections = loadSectionTopics(this@SectionTopicViewModel, id, topicId, shouldRefresh)
            // Keys are sorted ascending, so keys {3, 1, 2} give sections 1, 2, 3; null entries are
            // skipped.
            val topics = sections.keys.sorted().mapNotNull { sections[it] }
            // If a search started while loading, the fetched topics are dropped and the search
            // state is kept.
            topicsState.update { current ->
                if (current is TopicsListingUiState.Topics) {
                    current.copy(topics = topics, isLoading = false)
                } else {
                    current
                }
            }
        }
    }

    fun searchTopics(id: String, query: String) {
        // This is set synchronously, so observers see the new query as loading with empty results
        // before the fetch begins.
        topicsState.value = TopicsListingUiState.Search(query, emptyList(), true)
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher, off the main thread.
            val results = withContext(Dispatchers.IO) {
                repo.performSearch(id, query)
            }
            topicsState.update { current ->
                if (current is TopicsListingUiState.Search && current.query == query) {
                    current.copy(results = results, isLoading = false)
                } else {
                    current
                }
            }
        }
    }

    fun setTopicPinned(rowId: String, isPinned: Boolean) {
        // This changes only matching search results; in the listing state it does nothing.
        topicsState.update { current ->
            if (current is TopicsListingUiState.Search) {
                current.copy(results = current.results.map {
                    if (it.id == rowId) it.copy(isPinned = isPinned) else it
                })
            } else {
                current
            }
        }
    }

    fun getTopic(rowId: String): SectionTopicV2? = topicsByRowId[rowId]

    companion object {
        private const val TAG_SECTION_TOPIC_DATA = "SectionTopicData"

        var sectionsLoaded = false

        // Returns the cached sections unless a refresh is forced or nothing is cached
        @Suppress("UNCHECKED_CAST")
        suspend fun loadSectionTopics(
            viewModel: SectionTopicViewModel,
            url: String,
            filePath: String?,
            forceRefresh: Boolean
        ): HashMap<Int, SectionTopicV2> {

            // A missing cache becomes an empty map, and a read error is logged and treated the
            // same way.
            var jsonObject: HashMap<Int, SectionTopicV2> = try {
                Paper.book().read<HashMap<Int, SectionTopicV2>>("save_section_topics_v2")
                    ?: HashMap()
            } catch (e: Exception) {
                net.sydalor.android.logging.LogTree.o()
                hashMapOf()
            }
            // The last argument tells the repository whether the cache was empty; a null path is
            // sent as "".
            if (forceRefresh || jsonObject.isEmpty()) {
                val fetched =
                    viewModel.repo.performSectionAPICall(url, filePath ?: "", jsonObject.isEmpty())
                jsonObject = fetched
                // Cache hits leave the timestamp alone, so the one-minute check in `fetchSections`
                // counts from the last real fetch.
                viewModel.lastFetchMillis = System.currentTimeMillis()
            }
            return jsonObject
        }

        // Helpers
        fun logDuplicateRow(
            source: String,
            topic: SectionTopicV2,
            id: String
        ) {
            Crashlytics.log(
                "Duplicate section row dropped: " +
                        "source=$source, id=$id, title=${topic.title}, " +
                        "path=${topic.graphqlPath}, href=${topic.href}"
            )
        }

        fun trackPreferencesSaved(
            vm: SectionTopicViewModel,
            label: String,
            topic: SectionTopicV2,
            topics: HashMap<Int, SectionTopicV2>,
            position: Int? = null,
            total: Int? = null
        ) {
            // The third argument is always "search", whatever the caller's context.
            vm.analyticsManager.trackTopicAction(
                label,
                topic.title,
                "search",
                position,
                total
            )
            // The full saved set is reported as a title list alongside the single topic action.
            vm.analyticsManager.trackEventWithList(
                "preferences_saved",
                topicTitles(topics)
            )
        }

        /**
         * For example, {2: World, 1: Bookmarks, 3: Sports} sorts to 1, 2, 3, drops Bookmarks and
         * gives [World, Sports].
         */
        fun topicTitles(topics: HashMap<Int, SectionTopicV2>) =
            topics.keys
                .sorted()
                .mapNotNull { topics[it] }
                .filter { it.title != "Bookmarks" }
                .filter { it.title != "Local News" }
                .map { it.title }

        fun toTopStories(topStories: List<SectionTopStoryV2>): List<SectionStoryUi> =
            topStories.map {
                // This is a field-for-field copy that keeps the input order.
                SectionStoryUi(
                    title = it.title,
                    url = it.url,
                    imageUrl = it.imageUrl,
                    description = it.description,
                    isLiveBlog = it.isLiveBlog
                )
            }
    }
}
