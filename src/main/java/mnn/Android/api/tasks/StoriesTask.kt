/*
 * Fetches a stories feed from a full URL that the caller supplies and that is used unchanged.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.story.StoriesResponse

internal class StoriesTask(private val url: String) : BaseGetTask<StoriesResponse>(StoriesResponse::class.java) {
    override fun createUrl() = url
}
