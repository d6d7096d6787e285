/*
 * Builds the article screen state in one pass. It emits Loading, starts the related-content load
 * and the main data load as async jobs in the caller's scope, and folds their results into one
 * ViewStates value that it emits on the view model's pageEvents. The query type from checkRepo is
 * fetched before the data job starts, because that job needs it. On success the code writes the
 * tab and page count into the view model, records load metrics and, when the url contains "#",
 * launches RetryLoop variant 0. Any throwable reports to Crashlytics and becomes an Error state.
 */
package net.sydalor.android.article3

import androidx.lifecycle.viewModelScope
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.article.ArticleDataContainer
import com.torvalix.app.core.common.model.article.ArticleImage
import com.torvalix.app.core.common.model.article.ArticleList
import com.torvalix.app.core.common.model.article.ArticlePromo
import com.torvalix.app.core.common.model.image.ApImage
import com.torvalix.app.core.common.model.image.NewsImage
import com.torvalix.app.core.firebase.crashlytics.Crashlytics
import com.torvalix.app.exception.ArticleRetryException
import com.torvalix.app.parselyapi.models.response.ParselyHubPeek
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.sydalor.android.coroutine3.AdLiteChecker
import net.sydalor.android.helpers.AppUtils
import net.sydalor.android.base.BaseViewModel.ViewStates
import net.sydalor.android.environment.AppEnvironment
import net.sydalor.android.logging.LogTree
import net.sydalor.android.otpflow.RegistrationFlowCoroutine
import net.sydalor.android.clicks.RelatedContentLoader
import net.sydalor.android.urls.CollectionUtils

/**
 * Loads the article page: fetches the article data, fills "HubPeekPageItemStream" lists
 * with Parse.ly hub peeks when Parse.ly is enabled, and emits the resulting state.
 */
class FetchPageData(
    private val viewModel: ArticleViewModel,
    private val article: Article,
    private val articleSlug: String,
    private val language: String,
    private val tabName: String,
) {

    /**
     * scope owns both async jobs. The related job is awaited only when Parse.ly is enabled;
     * otherwise its result is never read.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Phase 1: Loading
            viewModel.pageEvents.emit(ViewStates.Loading())
            // The same relativePath keys the load-time report, the related-content request and the
            // registration coroutine.
            val relativePath = CollectionUtils.relativePath(article.url)
            viewModel.reportLoadTime(relativePath)
            // The ad-lite flag is read once here and passed into the data load.
            val adLiteEnabled = AdLiteChecker.isAdLiteEnabled()

            // Related content, awaited only when Parse.ly is enabled
            val relatedDeferred = scope.async { RelatedContentLoader(relativePath, 3)(this) }
            // This fetch is awaited before dataDeferred is created because
            // RegistrationFlowCoroutine takes the query type. The query type also decides below
            // whether selectedTab comes from the loaded data (live blog) or from tabName.
            val graphqlQueryType = viewModel.checkRepo.fetch(article.url)

            val dataDeferred = scope.async {
                RegistrationFlowCoroutine(
                    graphqlQueryType,
                    tabName,
                    viewModel,
                    relativePath,
                    adLiteEnabled,
                    articleSlug,
                    language,
                )(this)
            }

            // result is a var because it may be replaced twice: once to mark the data loaded, and
            // once to inject hub peeks.
            var result = dataDeferred.await()
            // A nullable cast lets states with null data pass through. Data of any other type
            // throws here and lands in the outer catch.
            val loadedData = result.data as ArticleDataContainer?
            if (loadedData != null && result is ViewStates.Success) {
                // For example, a non-live-blog article opened with tabName "comments" gets
                // selectedTab "comments" whatever the loaded data held.
                result = ViewStates.Success(
                    loadedData.copy(
                        isLoaded = true,
                        selectedTab = if (graphqlQueryType.isLiveBlog()) loadedData.selectedTab else tabName,
                        graphqlQueryType = graphqlQueryType,
                    )
                )
            }

            when (val state = result) {
                is ViewStates.Success -> {
                    val data = state.data as ArticleDataContainer?
                    viewModel.tab = data?.selectedTab
                    // When data is null, totalPages falls back to 0, and RetryLoop uses this value
                    // as its upper bound.
                    viewModel.totalPages = data?.totalPages ?: 0

                    // The loop runs in viewModelScope, not in scope, and is not awaited. Variant 0
                    // keeps calling loadNextPage while currentPage is below totalPages and each
                    // call returns true.
                    if (article.url.contains("#")) {
                        viewModel.viewModelScope.launch {
                            RetryLoop(viewModel, articleSlug, language, 0)(this)
                        }
                    }

                    // Presence checks are recorded as 1 or 0 flags under the
                    // article_data_load_time trace. A null authors list counts as 0.
                    viewModel.performanceTracker.addMetric(if (data != null) 1L else 0L, "article_data_load_time", "has_data")
                    viewModel.performanceTracker.addMetric(data?.authors?.size?.toLong() ?: 0L, "article_data_load_time", "author_count")
                    viewModel.performanceTracker.addMetric(
                        if (data?.storyBodyV2.isNullOrEmpty()) 0L else 1L,
                        "article_data_load_time",
                        "has_story_body"
                    )
                    val parselyEnabled = data?.isParselyEnabled() ?: false
                    viewModel.performanceTracker.addMetric(if (parselyEnabled) 1L else 0L, "article_data_load_time", "parsely_enabled")
                    viewModel.performanceTracker.recordInlineAds("article_data_load_time", "false", "0")

                    LogTree.logger.log()

                    // A failed related load leaves the hub peek lists unchanged
                    val peeks = if (parselyEnabled) {
                        // Catching here keeps a related-load failure out of the outer catch, which
                        // would otherwise turn the whole page into an Error.
                        try {
                            relatedDeferred.await()
                        } catch (exception: Throwable) {
                            LogTree.logger.logError()
                            null
                        }
                    } else {
                        null
                    }

                    // Success with null data skips the hub peek step and is emitted as it is.
                    if (data != null) {
                        result = ViewStates.Success(
                            data.copy(
                                storyBodyV2 = data.storyBodyV2.map { model ->
                                    if (model is ArticleList) {
                                        // The trailing slash means the prefix check below matches
                                        // only urls under the base path. It also makes plain
                                        // concatenation produce a well-formed url.
                                        val baseUrl = "${AppEnvironment.baseUrl()}/"
                                        model.copy(
                                            list = model.list.map { pageList ->
                                                val hubPeeks = if (pageList.listType == "HubPeekPageItemStream") {
                                                    (peeks?.data as List<ParselyHubPeek>?)?.map { peek ->
                                                        val title = peek.title
                                                        // A relative peek url such as news/a becomes the
                                                        // base plus news/a. A url that already starts with
                                                        // the base is kept unchanged.
                                                        val articleUrl = if (peek.articleUrl.startsWith(baseUrl)) {
                                                            peek.articleUrl
                                                        } else {
                                                            baseUrl + peek.articleUrl
                                                        }
                                                        // The image comes from apImage first. Failing that,
                                                        // it is parsed from imageUrl with its url set to
                                                        // imageUrl, and otherwise an empty ApImage is used,
                                                        // so each promo carries exactly one image entry.
                                                        ArticlePromo(
                                                            title = title,
                                                            link = articleUrl,
                                                            images = listOf(
                                                                ArticleImage(
                                                                    image = NewsImage(
                                                                        image = peek.apImage
                                                                            ?: AppUtils.parseApImage(peek.imageUrl)?.copy(url = peek.imageUrl)
                                                                            ?: ApImage(),
                                                                    ),
                                                                ),
                                                            ),
                                                        )
                                                    }
                                                } else {
                                                    // Lists of any other type get null here and are left
                                                    // untouched.
                                                    null
                                                }
                                                // A null hubPeeks keeps pageList as it is; this
                                                // happens when Parse.ly is disabled, the load failed
                                                // or the data was null. An empty peek list replaces
                                                // the items with an empty list.
                                                hubPeeks?.let { items ->
                                                    pageList.copy(
                                                        items = items,
                                                        listType = "HubPeekPageItemStream",
                                                    )
                                                } ?: pageList
                                            },
                                        )
                                    } else {
                                        // Body models that are not ArticleList pass through
                                        // unchanged.
                                        model
                                    }
                                }
                            ),
                        )
                    }
                }
                is ViewStates.Error -> viewModel.performanceTracker.stopTrace("article_data_load_time")
                is ViewStates.Loading -> Unit
            }

            // This emit covers every state that reaches here, Error included, after the Error
            // branch has stopped the trace.
            viewModel.pageEvents.emit(result)
        } catch (exception: Throwable) {
            LogTree.logger.logError()
            // The trace is ended here as well, so an exception does not leave it running.
            viewModel.performanceTracker.stopTrace("article_data_load_time")
            val message = "[OneSignal]::fetchPageData: exception: article: ${article.url}, message ${exception.message}"
            Crashlytics.log(message)
            // The original exception is wrapped as the cause, so the non-fatal report keeps its
            // stack trace.
            Crashlytics.nonFatal(ArticleRetryException(message, exception))
            // When the exception has no message, "Unknown error" is used instead.
            viewModel.pageEvents.emit(
                ViewStates.Error(
                    null,
                    exception.message ?: "Unknown error"
                )
            )
        }
    }
}
