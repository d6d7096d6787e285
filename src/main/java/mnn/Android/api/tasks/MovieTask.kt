package mnn.Android.api.tasks

import mnn.Android.api.Repository
import mnn.Android.api.data.story.StoriesResponse

import si.garratia.inuit.android.serverapi.GetTask

/**
 * Searches movies; movieId is placed in qs without URL encoding.
 */
internal class MovieTask(
        private val movieId: String
) : GetTask<StoriesResponse>(StoriesResponse::class.java) {
    override fun createUrl(): String = Repository.createAPIEndpointUrl("feed/search-movies?qs=${movieId}")
}
