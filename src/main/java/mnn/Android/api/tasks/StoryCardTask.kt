/*
 * Fetches a story card by id through card/complete_tree on the API endpoint.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.story.StoryCard

internal class StoryCardTask(
        private val cardId: String
) : BaseGetTask<StoryCard>(StoryCard::class.java) {
    override fun createUrl(): String = createAPIEndpointUrl("card/complete_tree/$cardId")
}
