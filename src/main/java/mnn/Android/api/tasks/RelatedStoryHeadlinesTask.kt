/*
 * Requests related headlines for a query that the caller builds.
 */
package mnn.Android.api.tasks

import mnn.Android.api.Repository
import mnn.Android.api.data.story.RelatedStoryHeadlinesResponse

internal class RelatedStoryHeadlinesTask(
    private val requestQuery: String
) : BaseGetTask<RelatedStoryHeadlinesResponse>(RelatedStoryHeadlinesResponse::class.java) {
    /**
     * requestQuery follows "headlines" with no separator, so it must carry its own, for example
     * "?id=7" gives content/headlines?id=7.
     */
    override fun createUrl(): String = Repository.createAPIEndpointUrl("content/headlines$requestQuery")
}
