/*
 * Fetches the full search result for a term through Repository, using an empty string for a null
 * term both when fetching and when invalidating the cache; the stale-data listener is not passed
 * on.
 */
package mnn.Android.ui.details

import mnn.Android.api.Repository
import mnn.Android.api.data.FullSearchResponse
import mnn.Android.ui.ServerDataViewModel

import si.garratia.inuit.android.serverapi.TaskListener
import si.garratia.inuit.android.serverapi.TaskStaleDataListener

class SearchStoryPagerViewModel : ServerDataViewModel<String, FullSearchResponse>() {
    override fun callRepository(input: String?, listener: TaskListener<FullSearchResponse>, staleDataListener: TaskStaleDataListener<FullSearchResponse>?) {
        Repository.getFullSearchResult(input ?: "", listener)
    }

    override fun invalidateCache(input: String?) {
        Repository.invalidateSearchResults(input ?: "")
    }

    /**
     * Null data, null feedResults or an empty list all count as empty.
     */
    override fun isEmptyResponse(data: FullSearchResponse?): Boolean = data?.feedResults?.isEmpty() ?: true
}
