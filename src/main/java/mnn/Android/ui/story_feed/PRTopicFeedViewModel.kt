/*
 * Loads a provider's press-release feed for ServerDataViewModel: the provider id goes to
 * Repository.getPrHub with both the listener and the stale-data listener, and invalidateCache
 * clears that provider's cached feed.
 */
package mnn.Android.ui.story_feed

import mnn.Android.api.Repository
import mnn.Android.api.data.story.StoriesResponse
import mnn.Android.ui.ServerDataViewModel

import si.garratia.inuit.android.serverapi.TaskListener
import si.garratia.inuit.android.serverapi.TaskStaleDataListener

class PRTopicFeedViewModel : ServerDataViewModel<String, StoriesResponse>() {

    override fun isEmptyResponse(data: StoriesResponse?): Boolean {
        // A null response and a response with no cards both count as empty.
        return data?.cards.isNullOrEmpty()
    }

    override fun callRepository(
        input: String?,
        listener: TaskListener<StoriesResponse>,
        staleDataListener: TaskStaleDataListener<StoriesResponse>?
    ) {
        Repository.getPrHub(input, listener, staleDataListener)
    }

    override fun invalidateCache(input: String?) {
        Repository.invalidateGetPRHub(input)
    }
}
