/*
 * Fetches the navigation tag list from storage as a FeaturedResponse, with cache time capped at
 * five minutes.
 */
package mnn.Android.api.tasks

import java.util.concurrent.TimeUnit

import mnn.Android.api.data.story.FeaturedResponse

class FeaturedTopicsTask : BaseGetTask<FeaturedResponse>(FeaturedResponse::class.java) {

    init {
        maxCacheTimeMs = TimeUnit.MINUTES.toMillis(5)
    }

    override fun createUrl(): String {
        return createStorageEndpointUrl("tags/navigation_tags.json")
    }
}
