/*
 * Picks the screen type a link opens as. The link's path is sent to the search-results page query,
 * and the server's answer decides the type. If the server can't classify the link, or the query
 * fails, the link opens in a web view.
 */
package net.sydalor.android.continuations3

import com.apollographql.apollo.api.Optional
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import java.net.URI
import java.util.Locale
import net.sydalor.android.graphql.SearchResultsPageData
import net.sydalor.android.graphql.SearchResultsPageQuery
import net.sydalor.android.links.LinkClassifier
import net.sydalor.android.logging.LogTree
import net.sydalor.android.network.ConfigHolder
import net.sydalor.android.results.ResultChecks

internal suspend fun runLinkType(url: String): GraphqlQueryType {
    // A link that is off the app's hosts and outside the project pages opens as an external web
    // view; any other link opens in the in-app web view.
    val fallbackType = if (!LinkClassifier.hasInternalHost(url) && !url.contains("publisher.example/projects/") &&
        !url.contains("projects.publisher.example/")
    ) {
        GraphqlQueryType.WEBVIEW_EXTERNAL
    } else GraphqlQueryType.WEBVIEW
    val path = runCatching { URI(url).rawPath }.getOrNull()?.takeIf { it.isNotEmpty() } ?: url
    try {
        val query = SearchResultsPageQuery(Optional.Present(path), Optional.Present("/search"))
        val response = ConfigHolder.apolloClient.query(query).execute()
        val data = response.data as SearchResultsPageData?
        val pageType = data?.searchResultsPage?.cmsTypeName
        val typename = data?.searchResultsPage?.graphqlQueryType
        // A CMS type of "liveblog", in any letter case, wins over the GraphQL type.
        val type = if (pageType != null && pageType.lowercase(Locale.ROOT) == "liveblog") {
            GraphqlQueryType.LIVE_BLOG
        } else {
            ResultChecks.toGraphqlQueryType(typename).takeIf { it != GraphqlQueryType.UNKNOWN } ?: fallbackType
        }
        type.toString()
        LogTree.tree.debug()
        return type
    } catch (e: Exception) {
        LogTree.tree.error()
        return fallbackType
    }
}
