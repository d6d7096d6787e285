package net.sydalor.android.stories

import com.apollographql.apollo.api.Optional
import com.torvalix.app.core.common.model.article.ArticleDataContainer
import java.net.URI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import net.sydalor.android.article5.ArticleConverter.toArticleContainer
import net.sydalor.android.data.Error
import net.sydalor.android.data.Resource
import net.sydalor.android.data.Success
import net.sydalor.android.graphql.LiveBlogPageQuery
import net.sydalor.android.models.LiveBlogData
import net.sydalor.android.network.ConfigHolder

/**
 * Runs a page fetch on the dispatcher given at construction.
 */
class PageFetcher(@JvmField val scope: CoroutineDispatcher) {

    /**
     * Fetches one page of a live blog's posts and maps it to an article container. A page left
     * out (null) is not sent, so the server answers with its first page.
     */
    suspend fun fetchPage(
        url: String,
        isAdLite: Boolean,
        tab: String?,
        page: Int? = null,
        commentCardPosts: String?,
        streamId: String?,
    ): Resource<ArticleDataContainer> = withContext(scope) {
        // The query takes the page's path; the article URL is sent as it is when it has none.
        val path = runCatching { URI(url).rawPath }.getOrNull()?.takeIf { it.isNotEmpty() } ?: url
        val response = ConfigHolder.apolloClient.query(
            LiveBlogPageQuery(
                Optional.Present(path),
                Optional.Present(isAdLite),
                Optional.presentIfNotNull(tab),
                Optional.presentIfNotNull(page),
                Optional.presentIfNotNull(commentCardPosts),
                Optional.presentIfNotNull(streamId),
            )
        ).execute()
        val data = response.data as LiveBlogData?
            ?: return@withContext Error(null, response.exception?.message ?: "The response data is empty!")
        val container = data.toArticleContainer(path, AND_LABEL, BY_LABEL)
            ?: return@withContext Error(null, "The response data is empty!")
        Success(container)
    }

    private companion object {
        /** Joining words of the bylines; the page load has no resources to take them from. */
        const val AND_LABEL = "and"
        const val BY_LABEL = "By"
    }
}
