/*
 * Loads one article's data and publishes each result through a shared flow that replays the latest
 * value; live blogs can also be paged. updateArticle works out the tab and hands off to
 * initializeState. initializeState stores the article, tab and page, then launches a fetch: the
 * page fetcher for live blogs, which also sets totalPages, and the story repository for anything
 * else. loadNextPage only works after that first load, because it needs the stored article, a
 * totalPages above currentPage, and the last emitted container to append the next page's posts to.
 */
package net.sydalor.android.article3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.article.ArticleDataContainer

import java.net.URI
import java.net.URLDecoder

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import net.sydalor.android.coroutine3.AdLiteChecker
import net.sydalor.android.network.HttpClient
import net.sydalor.android.data.Resource
import net.sydalor.android.data.Success
import net.sydalor.android.data.Error
import net.sydalor.android.logging.LogTree
import net.sydalor.android.images.ImageLoader
import net.sydalor.android.adtracing.AdTraceRecorder
import net.sydalor.android.adtracing.TraceSink
import net.sydalor.android.donation.OneSignalManager
import net.sydalor.android.stories.PageFetcher
import net.sydalor.android.stories.StoryRepository
import net.sydalor.android.util.getUrlWithoutTabParam
import net.sydalor.android.result.ErrorResult
import net.sydalor.android.result.SuccessResult

class ArticleViewModel(
    private val repo: StoryRepository,
    private val liveBlogRepo: PageFetcher,
    private val graphQlCheckRepo: HttpClient,
    private val checkRepo: HttpClient,
    private val removeNotificationFromBanner: ImageLoader,
    private val performanceTracker: TraceSink,
    private val oneSignal: OneSignalManager,
) : ViewModel() {
    // pagination
    internal var currentPage = 1
    /**
     * Only the live blog first load sets this; otherwise it stays 0, so loadNextPage returns false
     * at once (1 >= 0).
     */
    internal var totalPages = 0
    /**
     * Stops overlapping loadNextPage calls; it is set before the fetch and cleared in finally on
     * every path.
     */
    private var isLoading = false
    private var article: Article? = null
    private var tab: String? = null

    /**
     * Replay 1 with one extra buffer slot and DROP_OLDEST, so emit never suspends, new collectors
     * get the latest result, and replayCache holds the state that loadNextPage extends.
     */
    private val pageEvents = MutableSharedFlow<Resource<ArticleDataContainer>>(1, 1, BufferOverflow.DROP_OLDEST)
    val pageFlow: SharedFlow<Resource<ArticleDataContainer>> = pageEvents.asSharedFlow()

    /** Sets the article state and starts loading it. */
    fun updateArticle(
        article: Article?,
        tab: String?,
        mediaId: String?,
        commentCardPosts: String?
    ) {
        // A null article is ignored, so the previous state stays and nothing reloads.
        if (article == null) return
        val articleUrl = article.url
        val cachedUrl = this.article?.url
        // The tab comes from the argument if given; otherwise the stored tab is kept when the URL
        // is unchanged; otherwise it is parsed from the URL.
        val accumTab = if (tab != null) {
            tab
        } else {
            if (articleUrl == cachedUrl) this.tab else {
                // Reads the first non-blank "tab" query parameter of the article URL
                runCatching {
                    URI(articleUrl).rawQuery
                        ?.split('&')
                        ?.firstNotNullOfOrNull {
                            // Limit 2 keeps any '=' inside the value, so "tab=a=b" yields "a=b".
                            val pair = it.split('=', limit = 2)
                            val key = URLDecoder.decode(pair[0], "UTF-8")
                            if (key == "tab") pair.getOrNull(1)?.let { v ->
                                URLDecoder.decode(v, "UTF-8").takeIf { it.isNotBlank() }
                            } else null
                        }
                }.getOrNull()
            }
        }
        // Reloads even when the same article is passed again.
        initializeState(article, accumTab, mediaId, commentCardPosts)
    }

    /** Load additional page and emit combined sets into the flow. */
    suspend fun loadNextPage(commentCardPosts: String?, streamId: String?): Boolean {
        // Example: with currentPage 1 and totalPages 3, page 2 is fetched; once page 3 is merged,
        // later calls return false.
        if (isLoading || currentPage >= totalPages) return false
        val article = this.article ?: return false
        // The tab is removed from the URL and passed separately as its own argument.
        val url = article.url.getUrlWithoutTabParam()

        isLoading = true
        return try {
            val isAdLiteOn = AdLiteChecker.isAdLiteEnabled()
            val nextPage = currentPage + 1
            val next = liveBlogRepo.fetchPage(url, isAdLiteOn, tab, nextPage, commentCardPosts, streamId)

            // combine
            if (next is Success<*>) {
                val nextContainer = next.data as ArticleDataContainer?
                val currentState = pageEvents.replayCache.firstOrNull()

                val currentContainer = currentState?.data as ArticleDataContainer?

                if (nextContainer != null && currentContainer != null) {
                    // Null post lists count as empty, and new posts are appended after the
                    // existing ones.
                    val combinedPosts = (currentContainer.currentPosts ?: emptyList()) + (nextContainer.currentPosts ?: emptyList())
                    val combinedTimeline = combinedPosts.toImmutableList()

                    // All other fields come from the current container; only totalPages is taken
                    // from the new page.
                    val combined = currentContainer.copy(
                        currentPosts = combinedTimeline,
                        totalPages = nextContainer.totalPages
                    )
                    // The page advances only after a successful merge, so a failed call retries
                    // the same page next time.
                    currentPage = nextPage
                    pageEvents.emit(Success(combined))
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } catch (throwable: Throwable) {
            // Any failure is logged and reported as false instead of being thrown.
            LogTree.logger.error(throwable.message)
            false
        } finally {
            isLoading = false
        }
    }

    /**
     *  Report article page load time.
     */
    internal suspend fun reportLoadTime(url: String) {
        (performanceTracker as AdTraceRecorder).startTrace(
            "article_data_load_time",
            ScreenTypeAdsPlacement.ARTICLE,
            AdLiteChecker.isAdLiteEnabled(),
            url
        )
    }

    /** Initialize state with the given parameters. */
    private fun initializeState(
        model: Article, tab: String?, mediaId: String?, commentCardPosts: String?
    ) {
        // These fields are set before the coroutine starts, so loadNextPage sees the new article
        // at once.
        article = model
        this.tab = tab
        currentPage = 1
        viewModelScope.launch {
            // A live blog loads its first page of posts through the live blog page query.
            if (model.graphqlQueryType?.isLiveBlog() == true) {
                val page = liveBlogRepo.fetchPage(model.url.getUrlWithoutTabParam(), AdLiteChecker.isAdLiteEnabled(), tab, null, commentCardPosts, null)
                // Missing data gives 0, which turns off paging.
                totalPages = (page.data as ArticleDataContainer?)?.totalPages ?: 0
                pageEvents.emit(page)
                return@launch
            }
            // The story query takes the article's path; the repository puts the site's base URL
            // in front of it.
            val path = runCatching { URI(model.url.getUrlWithoutTabParam()).rawPath }.getOrNull() ?: model.url
            val result = repo.fetchStories(path, false, null)
            // Any result that is not a SuccessResult becomes an Error; it carries a message only
            // when the result is an ErrorResult.
            pageEvents.emit(
                if (result is SuccessResult) Success(result.data as ArticleDataContainer?)
                else Error(null, (result as? ErrorResult)?.message)
            )
        }
    }
}
