/*
 * Two suspend functions run GraphQL queries against the "/search" path through QueryCall with
 * ConfigHolder.queryExecutor, time each query with a performance trace, and report the outcome by
 * posting to a LiveData passed in by the caller. The migration query turns each result that has a
 * page promo into a bookmarked Article and inserts it, then posts true, or posts false if any
 * exception is thrown. The search query maps the returned page to search results wrapped in
 * OneShotValue, and posts a null-wrapped value on failure. Because both use postValue, callers may
 * run them off the main thread.
 */
package net.sydalor.android.legacymigration

import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.image.ApImage
import com.google.firebase.perf.metrics.Trace
import net.sydalor.android.mappers.ArticleMappers
import net.sydalor.android.callbacks.OneShotValue
import net.sydalor.android.logging.LogTree
import net.sydalor.android.explore.SearchResults
import net.sydalor.android.graphql.BookmarkMigrationQuery
import net.sydalor.android.graphql.SiteSearchQuery
import net.sydalor.android.uq.ApImageMapper
import net.sydalor.android.mapping.EntryPoints
import net.sydalor.android.network.ConfigHolder
import androidx.lifecycle.MutableLiveData
import net.sydalor.android.results.ResultChecks
import net.sydalor.android.graphql.MigrationResult
import net.sydalor.android.graphql.SearchResultsPageWrapper
import net.sydalor.android.graphql.SiteSearchData
import com.google.firebase.perf.FirebasePerformance
import net.sydalor.android.queryclient.QueryCall
import com.apollographql.apollo.api.Optional.Absent
import com.apollographql.apollo.api.Optional.Present
/**
 * True means only that no exception was thrown: a response with null data or no usable results
 * still posts true with nothing inserted.
 */
suspend fun runMigrationQuery(query: String, result: MutableLiveData<Boolean?>) {
    FirebasePerformance.getInstance()
    var trace = Trace.create("legacy_migration_query_trace")
    LogTree.tag("MigrationRepo")
    LogTree.debug()
    try {
        trace.start()
        val resp = QueryCall(
            ConfigHolder.queryExecutor,
            BookmarkMigrationQuery(
                Present("/search"),
                Present(query),
                Absent
            )
        ).execute()
        trace.stop()
        (resp.data as SearchResultsPageWrapper?)?.let {
            LogTree.tag("MigrationRepo")
            LogTree.debug()
            it.searchResults?.migrationResults?.forEach { item ->
                (item as MigrationResult?)?.pagePromoFragment?.let {
                    // Missing title or url become empty strings, so the single check below drops
                    // an item that lacks either one.
                    val title = it.title ?: ""
                    val url = it.url ?: ""
                    val image: ApImage? = it.media?.let { i ->
                        ApImageMapper.extractPagePromoImage(i)
                    }
                    if (title != "" && url != "") {
                        LogTree.tag("MigrationRepo")
                        LogTree.debug()
                        // A null query type and one that maps to UNKNOWN both end up as WEBVIEW,
                        // so every inserted article has a usable type.
                        val type = it.graphqlQueryType?.let { t ->
                            ResultChecks.toGraphqlQueryType(t).takeIf { q -> q != GraphqlQueryType.UNKNOWN } ?: GraphqlQueryType.WEBVIEW
                        } ?: GraphqlQueryType.WEBVIEW
                        val article = Article(
                            title = title,
                            url = url,
                            apImage = image,
                            graphqlQueryType = type,
                            bookmarked = true
                        )
                        // Each article is built as bookmarked before it is inserted among the
                        // device's bookmarks.
                        ArticleMappers.mapper.insertArticle(article)
                    }
                }
            }
        }
        result.postValue(true)
    } catch (e: Exception) {
        // Stopping the trace here closes the timing when the query itself fails, and observers
        // receive false in place of true.
        trace.stop()
        result.postValue(false)
        LogTree.tag("MigrationRepo")
        LogTree.error()

    }
}

/**
 * Nothing is posted when the data or its page is null, so observers keep their previous value;
 * only an exception posts OneShotValue(null).
 */
suspend fun runSearchResultsQuery(query: String, result: MutableLiveData<OneShotValue?>) {
    FirebasePerformance.getInstance()
    var trace = Trace.create("search_results_query_trace")
    try {
        LogTree.tag("ExploreRepo")
        LogTree.debug()
        trace.start()
        val resp = QueryCall(
            ConfigHolder.queryExecutor,
            SiteSearchQuery(
                Present("/search"),
                Present(query)
            )
        ).execute()
        trace.stop()
        (resp.data as SiteSearchData?)?.let {
            it.page?.let {
                val searchResults = EntryPoints.toSearchResults(it)
                result.postValue(OneShotValue(searchResults))
            }
        }
    } catch (e: Exception) {
        trace.stop()
        LogTree.tag("ExploreRepo")
        LogTree.error()
        result.postValue(OneShotValue(null))

    }
}
