/*
 * Fetches a StoryCard by id from the API endpoint, with cache time capped at 30 seconds.
 */
package mnn.Android.api.tasks

import java.util.concurrent.TimeUnit

import mnn.Android.api.data.story.StoryCard

class CardTask(private val cardId: String) : BaseGetTask<StoryCard>(StoryCard::class.java) {

    init {
        maxCacheTimeMs = TimeUnit.SECONDS.toMillis(30)
    }

    override fun createUrl(): String {
        return createAPIEndpointUrl("card/$cardId")
    }

}
