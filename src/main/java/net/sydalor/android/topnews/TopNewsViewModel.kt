/*
 * Drives the top news screen. loadNews and refreshNews launch a page fetch that sets the state
 * flow to loading, fetches the section page and, on the home page, swaps in the selected local
 * news data. It then emits a success state and saves the resulting list to topNewsBook. On a
 * non-forced home page load, a separate job first hands the saved list to onNewsUpdate so cached
 * news can show while the fetch runs. newsFlow pairs the latest query state with the connection
 * state.
 */
package net.sydalor.android.topnews

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvalix.app.core.common.model.connection.ConnectionState
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.TopNewsList
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.android.networkstate.NetworkSnapshot
import net.sydalor.android.dispatch8.DispatcherHolder
import net.sydalor.android.connectivity.OfflineTimestampStore
import net.sydalor.android.logging.LogTree
import net.sydalor.android.adtracing.TraceSink
import net.sydalor.android.result.QueryStateLoading
import net.sydalor.android.result.SuccessResult
import net.sydalor.android.storage.TopNewsBook
import kotlinx.collections.immutable.toPersistentList as O

class TopNewsViewModel(
    private val repo: PageDataFetcher,
    private val localNewsRepo: DispatcherHolder,
    connection: OfflineTimestampStore,
    private val performanceTracker: TraceSink,
    private val topNewsBook: TopNewsBook
) : ViewModel() {

    /**
     * Starts as loading and is reset to loading on every fetch, so collectors see loading before
     * each new success state.
     */
    private val scope = MutableStateFlow<Any>(QueryStateLoading)
    /**
     * Emits whenever either the query state or the connection state changes, pairing the latest of
     * each.
     */
    val newsFlow = combine(scope.asStateFlow(), connection.state) { state, connectionState ->
        state to connectionState
    }

    /**
     * While false, the cached-list job is cancelled once fresh data is processed, and the update
     * button stays hidden.
     */
    var initialized: Boolean = false

    /**
     * Set when the launch carries a deep link or an article to open, so the top news screen
     * leaves the navigation to it.
     */
    val hasPendingNavigation = MutableLiveData(false)

    fun refreshNews(
        sectionId: String,
        pageId: String? = null,
        layoutId: String? = null,
        clearPageFlow: Boolean?,
    ) {
        // A forced fetch, so no cached-list job is started, and every callback is a no-op.
        loadNews(
            path = sectionId,
            tag = null,
            pageId = pageId,
            layoutId = layoutId,
            isForceFetch = true,
            clearPageFlow = clearPageFlow,
            clearTopNews = false,
            onNewsUpdate = {},
            onLoadStart = {},
            onLoadEnd = {}
        )
    }

    fun requestNews(handPickedNewsId: String?) {
        if (handPickedNewsId == null) return
        viewModelScope.launch {
            repo.requestNews(handPickedNewsId)
        }
    }

    fun loadNews(
        path: String,
        tag: String?,
        pageId: String?,
        layoutId: String?,
        isForceFetch: Boolean,
        clearPageFlow: Boolean?,
        clearTopNews: Boolean,
        onNewsUpdate: (Any?) -> Unit,
        onLoadStart: () -> Unit,
        onLoadEnd: () -> Unit
    ) {
        val isHomePage = path == "/"

        if (clearTopNews) {
            initialized = false
        }

        // The saved list is shown early only for the home page ("/") when neither forcing nor
        // clearing; otherwise topNewsJob is null and nothing is cancelled later.
        val topNewsJob = if (isHomePage && !isForceFetch && !clearTopNews) {
            viewModelScope.launch { onNewsUpdate(topNewsBook.load()) }
        } else null

        // onLoadEnd runs only after fetchNewsPage returns, that is, after the state is emitted and
        // the list saved; if getPage throws, onLoadEnd is skipped.
        viewModelScope.launch {
            onLoadStart()
            fetchNewsPage(path, tag, pageId, layoutId, clearPageFlow, isForceFetch, topNewsJob, isHomePage)
            onLoadEnd()
        }
    }

    suspend fun fetchNewsPage(
        sectionId: String?,
        tag: String?,
        pageId: String?,
        layoutId: String?,
        forceRefresh: Boolean?,
        isForceFetch: Boolean,
        topNewsJob: Job?,
        isHomePage: Boolean
    ) {
        scope.value = QueryStateLoading
        coroutineScope {
            val feedItems = repo.getPage(sectionId, tag, pageId, layoutId, forceRefresh, isForceFetch)
            // Only the home page looks up selected local news; a null here makes processTopNews
            // keep the feed as fetched.
            val selectedTopNewsData = if (isHomePage) localNewsRepo.getSelectedLocalNews() else null
            processTopNews(selectedTopNewsData, feedItems, topNewsJob)
        }
    }

    private suspend fun processTopNews(
        selectedTopNewsData: KitchenSinkData?,
        feedItems: ArrayList<KitchenSinkData?>,
        topNewsJob: Job?
    ) {
        // Loaded before the new list is saved below, so it holds the previous save; it decides
        // both the update button and whether a connection snapshot is attached.
        val curatedList = topNewsBook.load()

        if (selectedTopNewsData == null) {
            val updatedFeedItems = feedItems.filterNotNull().O()

            // Cancels the cached-list job so a late onNewsUpdate cannot overwrite fresh data; once
            // initialized is true, the job is left running.
            if (!initialized && topNewsJob != null) {
                topNewsJob.cancel(null)
            }

            LogTree.a.e()
            val successState = SuccessResult(
                updatedFeedItems, null,
                if (initialized) {
                    // The update button shows only when initialized is true and a previous
                    // non-empty list was saved.
                    curatedList.list.isNotEmpty() && true
                } else false
            )

            // With no previous save (list size 0, as on a first launch), the state carries a GOOD
            // connection snapshot instead of null.
            val finalState = if (curatedList.list.isEmpty())
                SuccessResult(updatedFeedItems, NetworkSnapshot(connectionState = ConnectionState.GOOD), successState.shouldShowUpdateButton)
            else successState
            scope.emit(value = finalState)
        } else {
            // Replace every "LOCAL NEWS" section, top level or nested, with the selected data
            for (i in feedItems.indices) {
                // Null entries are skipped here and dropped by filterNotNull below.
                val item = feedItems[i] ?: continue

                if (isLocalNewsSection(data = item)) {
                    feedItems[i] = selectedTopNewsData
                } else {
                    // Only one level of nesting is searched; a matching sub-item is replaced at
                    // the same index in a copy, which is assigned back to item.items.
                    val subItems = item.items?.toMutableList() ?: mutableListOf()
                    item.items?.forEachIndexed { index, subItem ->
                        if (isLocalNewsSection(subItem)) {
                            subItems[index] = selectedTopNewsData
                            item.items = subItems.O()
                        }
                    }
                }
            }

            val updatedFeedItems = feedItems.filterNotNull().O()

            if (!initialized && topNewsJob != null) {
                topNewsJob.cancel(null)
            }

            LogTree.a.e()
            val successState = SuccessResult(
                updatedFeedItems, null,
                if (initialized) {
                    curatedList.list.isNotEmpty() && true
                } else false
            )

            val finalState = if (curatedList.list.isEmpty())
                SuccessResult(updatedFeedItems, NetworkSnapshot(connectionState = ConnectionState.GOOD), successState.shouldShowUpdateButton)
            else successState
            scope.emit(value = finalState)
        }

        // feedItems was changed in place above, so the saved list includes the replaced local news
        // sections.
        val updatedList = TopNewsList(
            list = feedItems.filterNotNull().O()
        )
        // Saving runs on the book's own dispatcher, after the state has already been emitted.
        withContext(context = topNewsBook.dispatcher) {
            topNewsBook.save(updatedList)
        }
    }

    companion object {
        private fun isLocalNewsSection(data: KitchenSinkData?): Boolean {
            // Matching is case-insensitive through ROOT uppercasing, so "Local News" matches; null
            // data or a null title gives false.
            return data?.title?.uppercase(locale = Locale.ROOT) == "LOCAL NEWS"
        }
    }
}
