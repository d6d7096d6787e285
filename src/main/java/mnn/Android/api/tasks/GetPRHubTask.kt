/*
 * Requests the press-release stories feed for one provider, with providerId placed as the final
 * path segment.
 */
package mnn.Android.api.tasks

import mnn.Android.api.Repository
import mnn.Android.api.data.story.StoriesResponse

internal class GetPRHubTask(
        private val providerId: String?
) : BaseGetTask<StoriesResponse>(StoriesResponse::class.java) {
    override fun createUrl(): String = Repository.createAPIEndpointUrl("feed/press-releases/$providerId")
}
