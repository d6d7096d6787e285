/*
 * Fetches one story's content by id from the storage endpoint, not the API endpoint.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.story.StoryContent

internal class StoryContentTask(
        private val contentId: String
) : BaseGetTask<StoryContent>(StoryContent::class.java) {
    override fun createUrl(): String = createStorageEndpointUrl("contents/$contentId")
}
