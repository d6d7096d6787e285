/*
 * Fetches trending topics from a fixed storage JSON file and parses it as StoriesResponse.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.story.StoriesResponse

class TrendingTopicsTask : BaseGetTask<StoriesResponse>(StoriesResponse::class.java) {

    override fun createUrl(): String = createStorageEndpointUrl("files/trendy_apdroid.json")
}
