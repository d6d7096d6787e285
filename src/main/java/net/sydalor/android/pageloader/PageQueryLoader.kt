package net.sydalor.android.pageloader

import com.apollographql.apollo.api.Optional
import com.torvalix.app.exception.ApolloExceptionWrapper
import com.torvalix.app.exception.GraphQlResponseContainErrorsException
import net.sydalor.android.graphql.FeedResult
import net.sydalor.android.graphql.ScreenQuery
import net.sydalor.android.kitchensink.KitchenSinkBuilder
import net.sydalor.android.network.ConfigHolder
import net.sydalor.android.queryclient.QueryCall
import net.sydalor.android.topnews.PageDataFetcher
import net.sydalor.android.topnews.ProductOrPageDataResponse

/**
 * Loads one content page: runs the screen query for the path on the shared content client and
 * builds the page's feed modules from the answer. A null ad-lite entitlement leaves the variable
 * out of the request. Failures are reported through the fetcher, which keeps cancellation out of
 * the reports.
 */
class PageQueryLoader(
    private val path: String,
    private val hasAdLiteEntitlement: Boolean?,
    private val client: PageDataFetcher,
) {

    suspend fun load(): ProductOrPageDataResponse? {
        val adLite: Optional<Boolean> =
            if (hasAdLiteEntitlement == null) Optional.Absent else Optional.Present(hasAdLiteEntitlement)
        val response = try {
            QueryCall(ConfigHolder.queryExecutor, ScreenQuery(Optional.Present(path), adLite)).execute()
        } catch (e: Throwable) {
            client.reportApqFailure(path, null, null, hasAdLiteEntitlement, e, false)
            throw e
        }
        // A transport-level exception takes precedence over any data in the same response.
        val exception = response.exception
        if (exception != null) {
            client.reportApqFailure(path, null, null, hasAdLiteEntitlement, exception, false)
            throw ApolloExceptionWrapper("::fetchPageData: path: $path, ApolloException: ${exception.message}", exception)
        }
        // GraphQL errors are reported; data that comes with them is still built.
        if (response.hasErrors()) {
            val errorMsg = "GraphQL Error: ${
                response.errors?.joinToString(transform = { error -> error.message }) ?: "Unknown GraphQL error"
            }"
            client.reportApqFailure(path, null, null, hasAdLiteEntitlement, GraphQlResponseContainErrorsException(errorMsg), false)
        }
        val data = response.data as FeedResult? ?: return null
        return ProductOrPageDataResponse(KitchenSinkBuilder.buildKitchenSinkList(data).filterNotNull())
    }
}
