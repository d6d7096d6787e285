/*
 * Loads the top stories feed as StoriesResponse from either an API endpoint or a stored compressed
 * file.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.story.StoriesResponse
import mnn.Android.ui.recycler.FeedItemFactory

class TopStoriesTask(var input: TopStoriesFeedParameters) : BaseGetTask<StoriesResponse>(StoriesResponse::class.java) {

    /**
     * Only an id equal to FeedItemFactory.AFS uses the API; any other id, even an empty one, gets
     * the fixed storage file.
     */
    override fun createUrl(): String = if (input.id == FeedItemFactory.AFS){

        createAPIEndpointUrl("feed/tag/cache/mobile")
    } else {
        createStorageEndpointUrl("feeds/apf-topnews_full_196.json.gz")
    }
}
