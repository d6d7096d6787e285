/*
 * Fetches a StoryCard by card id, with the content id passed as a query parameter and cache time
 * capped at 30 seconds.
 */
package mnn.Android.api.tasks

import java.util.concurrent.TimeUnit

import mnn.Android.api.data.story.StoryCard

class CardEmbedTask(private val cardId: String, private val  contentID: String) : BaseGetTask<StoryCard>(
    StoryCard::class.java) {

    init {
        maxCacheTimeMs = TimeUnit.SECONDS.toMillis(30)
    }

    override fun createUrl(): String {
        return createAPIEndpointUrl("card/$cardId?content-id=$contentID")
    }

}
