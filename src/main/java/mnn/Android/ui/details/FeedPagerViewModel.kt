/*
 * Loads the feed for FeedPagerFragment by passing its input to the repository's cache lookup, with
 * a null input becoming an empty string. A response counts as empty when it, or its card list, is
 * null or the list has no cards.
 */
package mnn.Android.ui.details

import mnn.Android.api.Repository
import mnn.Android.api.data.story.StoriesResponse
import mnn.Android.ui.ServerDataViewModel

import si.garratia.inuit.android.serverapi.TaskListener
import si.garratia.inuit.android.serverapi.TaskStaleDataListener

/**
 * A View Model for FeedPagerFragment.
 *
 * @see FeedPagerFragment
 */
class FeedPagerViewModel : ServerDataViewModel<String, StoriesResponse>() {

    /**
     * Does nothing, because loading goes only through the cache call below.
     */
    override fun invalidateCache(input: String?) {}

    override fun callRepository(input: String?, listener: TaskListener<StoriesResponse>,
                                staleDataListener: TaskStaleDataListener<StoriesResponse>?) {
        Repository.getStoriesFromCache(input ?: "", listener)
    }

    override fun isEmptyResponse(data: StoriesResponse?): Boolean {
        return data?.cards?.isEmpty() ?: true
    }
}
