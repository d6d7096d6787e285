/*
 * Searches tags by appending the UTF-8 URL-encoded term as a path segment, so "new york" becomes
 * tag/search/new+york.
 */
package mnn.Android.api.tasks

import java.net.URLEncoder

import mnn.Android.api.Repository
import mnn.Android.api.data.story.SearchTopicsResponse

internal class SearchTopicsTask(
        private val searchTerm: String
) : BaseGetTask<SearchTopicsResponse>(SearchTopicsResponse::class.java) {
    override fun createUrl(): String =
            Repository.createAPIEndpointUrl("tag/search/" + URLEncoder.encode(searchTerm, "UTF-8"))
}
