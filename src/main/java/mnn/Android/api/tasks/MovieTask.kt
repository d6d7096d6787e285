package mnn.Android.api.tasks

import java.net.URLEncoder

import mnn.Android.api.Repository
import mnn.Android.api.data.story.StoriesResponse

import si.garratia.inuit.android.serverapi.GetTask

/**
 * Searches movies; movieId is URL-encoded as UTF-8 so spaces and ampersands stay inside the qs
 * value.
 */
internal class MovieTask(
        private val movieId: String
) : GetTask<StoriesResponse>(StoriesResponse::class.java) {
    override fun createUrl(): String = Repository.createAPIEndpointUrl("feed/search-movies?qs=" + URLEncoder.encode(movieId, "UTF-8"))
}
