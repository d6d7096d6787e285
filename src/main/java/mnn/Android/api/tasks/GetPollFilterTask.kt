package mnn.Android.api.tasks

import android.net.Uri

import mnn.Android.api.Repository
import mnn.Android.api.data.story.StoryCard

/**
 * Fetches a poll card filtered by voter or by week; voter takes precedence when both are given.
 */
class GetPollFilterTask(
        private val cardId: String,
        private val week: String? = null,
        private val voter: String? = null
) : BaseGetTask<StoryCard>(StoryCard::class.java) {
    override fun createUrl(): String =
            when {
                // Uri.encode percent-encodes the voter text for use in the query.
                voter != null -> Repository.createAPIEndpointUrl("sport_radar/polls/card?voter=${Uri.encode(voter)}&card=$cardId")
                week != null -> Repository.createAPIEndpointUrl("sport_radar/polls/card?week=$week&card=$cardId")
                // Neither filter given: no URL to request.
                else -> ""
            }
}
