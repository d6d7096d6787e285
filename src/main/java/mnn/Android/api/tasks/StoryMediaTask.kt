/*
 * Fetches one story media item by id, parsed as StoryMedia, and lets a cached response be reused
 * for up to thirty minutes.
 */
package mnn.Android.api.tasks

import java.util.concurrent.TimeUnit

import mnn.Android.api.data.story.StoryMedia

class StoryMediaTask(private val mediaId: String) : BaseGetTask<StoryMedia>(StoryMedia::class.java) {
    init {
        setMaxCacheTimeMs(TimeUnit.MINUTES.toMillis(30))
    }

    override fun createUrl(): String  = createAPIEndpointUrl("medium/$mediaId")
}
