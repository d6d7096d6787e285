/*
 * Runs a full search through Repository with the search term as input. It can instead republish
 * the last cached search, setting the loading, data or error values itself.
 */
package mnn.Android.ui.search

import mnn.Android.api.Repository
import mnn.Android.api.data.FullSearchResponse
import mnn.Android.ui.PostDataViewModel

import si.garratia.inuit.android.serverapi.NoContentException
import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.TaskListener

class FullSearchViewModel : PostDataViewModel<String, FullSearchResponse>() {

    /**
     * Load the previous search results from the cache
     */
    fun loadPreviousResultsFromCache() {
        isLoading.value = true
        Repository.getLastSearchFromCache(object : TaskListener<FullSearchResponse> {
            override fun onFailed(throwable: Throwable?) {
                isLoading.value = false
                // Any cache failure is reported as no content, whatever the throwable was.
                error.value = NoContentException()
            }

            override fun onSuccess(result: Result<FullSearchResponse>?) {
                isLoading.value = false
                data.value = result?.data
            }
        })
    }

    override fun callRepository(input: String, listener: TaskListener<FullSearchResponse>) {
        Repository.getFullSearchResult(input, listener)
    }

    override fun isEmptyResponse(data: FullSearchResponse?): Boolean {
        // A null response or a null list counts as empty. For example, empty tags with null
        // stories gives true, while a single tag gives false.
        return (data?.tagResults?.isEmpty() ?: true) && (data?.feedResults?.isEmpty() ?: true)
    }
}
