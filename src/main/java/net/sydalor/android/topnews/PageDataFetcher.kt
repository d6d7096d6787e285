/*
 * Fetches raw page data over GraphQL for the top news screen. Tag pages are queried directly on
 * the given ApolloClient, while page and product data go through a PageQueryLoader that runs on
 * the injected dispatcher and gets this fetcher as its client. getPage and requestNews are thin
 * wrappers over fetchPageData. reportApqFailure writes a failure to the log and to Crashlytics,
 * and fetchTagPageData uses it when a response carries both data and errors.
 */
package net.sydalor.android.topnews

import com.torvalix.app.core.firebase.crashlytics.Crashlytics
import com.torvalix.app.exception.ApolloExceptionWrapper
import com.torvalix.app.exception.GraphQlResponseContainErrorsException
import com.torvalix.app.exception.GraphQlResponseNullException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import net.sydalor.android.graphql.PageData2
import net.sydalor.android.graphql.TagQuery
import net.sydalor.android.logging.LogTree
import net.sydalor.android.pageloader.PageQueryLoader
import com.apollographql.apollo.api.Optional.Absent
import com.apollographql.apollo.api.Optional.Present
import com.apollographql.apollo.ApolloClient
import net.sydalor.android.queryclient.QueryCall
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import net.sydalor.android.coroutine3.AdLiteChecker
import java.util.concurrent.CancellationException

class PageDataFetcher(val dispatcher: CoroutineDispatcher) {

    /**
     * Gets raw tag page data
     */
    suspend fun fetchTagPageData(
        queryExecutor: ApolloClient,
        path: String?
    ): PageData2 {
        // A null path becomes Absent, so the variable is left out of the query instead of being
        // sent as an explicit null.
        val query = TagQuery(if (path == null) Absent else Present(path))

        val response = QueryCall(queryExecutor, query).execute()
        val exception = response.exception
        val errors = response.errors
        val data = response.data
        // A transport-level exception is checked first, so it wins over any data or errors in the
        // same response; its message carries the path.
        if (exception != null) {
            val msg = "::fetchTagPageData: path: $path, ApolloException: ${exception.message}"
            LogTree.error()
            throw ApolloExceptionWrapper(msg, exception)
        }
        // data that comes with errors is still returned, the errors are only reported
        if (data != null && response.hasErrors()) {
            // Error messages are joined with the default ", " separator, and a null error list
            // falls back to "Unknown GraphQL error".
            val errorMsg = "GraphQL Error: ${
                errors?.joinToString(transform = { error -> error.message }) ?: "Unknown GraphQL error"
            }"
            val graphException = GraphQlResponseContainErrorsException(errorMsg)
            LogTree.error()
            // Reported with apqEnabledReq true, so the log line says "GET", and week, voter and
            // entitlement are logged as null.
            reportApqFailure(path, null, null, null, graphException, true)
            return data as PageData2
        }
        if (data != null) {
            return data as PageData2
        }
        // A response with neither data nor errors ends in GraphQlResponseNullException and is
        // logged only as a warning.
        if (!response.hasErrors()) {
            LogTree.warn()
            throw GraphQlResponseNullException()
        }

        // Errors without data are thrown but not passed to reportApqFailure, so they reach
        // Crashlytics only if a caller records them.
        val errorMsg = "GraphQL Error: ${
            errors?.joinToString(transform = { error -> error.message }) ?: "Unknown GraphQL error"
        }"
        val graphException = GraphQlResponseContainErrorsException(errorMsg)
        LogTree.error()
        throw graphException
    }

    /**
     * Gets raw product page data
     */
    suspend fun fetchPageData(
        path: String,
        hasAdLiteEntitlement: Boolean? = null,
    ): ProductOrPageDataResponse? {
        // The loader runs entirely on the injected dispatcher, and this suspend call returns
        // whatever load() yields, null included.
        return withContext(dispatcher) {
            PageQueryLoader(
                path = path,
                hasAdLiteEntitlement = hasAdLiteEntitlement,
                client = this@PageDataFetcher,
            ).load()
        }
    }

    /**
     * The modules of a section page for the top news screen, the section id being the page path
     * (the home page when null). Tag, page and layout ids and the refresh flags are not part of
     * the page query.
     */
    suspend fun getPage(
        sectionId: String?,
        tag: String?,
        pageId: String?,
        layoutId: String?,
        forceRefresh: Boolean?,
        isForceFetch: Boolean
    ): ArrayList<KitchenSinkData?> =
        ArrayList(fetchPageData(sectionId ?: "/", AdLiteChecker.isAdLiteEnabled())?.modules.orEmpty())

    /**
     * Requests the page of a hand-picked news id; the caller only starts the request.
     */
    suspend fun requestNews(handPickedNewsId: String): ProductOrPageDataResponse? =
        fetchPageData(handPickedNewsId)

    /**
     * A CancellationException is skipped, and on the JVM a coroutine cancellation is this type, so
     * cancelled requests are neither logged nor recorded as non-fatal. apqEnabledReq only picks
     * the word GET or POST in the message.
     */
    fun reportApqFailure(
        path: String?,
        week: String?,
        voter: String?,
        hasAdLiteEntitlement: Boolean?,
        throwable: Throwable,
        apqEnabledReq: Boolean
    ) {
        if (throwable !is CancellationException) {
            val logStr = "::fetchPageData: Unexpected Exception while trying to execute " +
                    "APQ ${if (apqEnabledReq) "GET" else "POST"}: " +
                    "path: $path, week: $week, voter: $voter, " +
                    "hasAdLiteEntitlementJob: $hasAdLiteEntitlement, " +
                    "graphQL errorMessage: ${throwable.message}"
            LogTree.error()
            Crashlytics.log(logStr)
            Crashlytics.nonFatal(throwable)
        }
    }
}
