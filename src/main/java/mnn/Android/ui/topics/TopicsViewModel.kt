/*
 * Holds the topics screen's server data. Saved stories go through the base class's load flow, and
 * featured topics and topic search are two side requests, each reported through its own loading,
 * data and error live values. Search results mark tags the account already has as selected before
 * they are published. Loading saved stories is put off while the account is dirty, and the account
 * is synced instead.
 */
package mnn.Android.ui.topics

import androidx.lifecycle.MutableLiveData

import mnn.Android.api.AccountManager
import mnn.Android.api.Repository
import mnn.Android.api.data.story.FeaturedResponse
import mnn.Android.api.data.story.SearchTopicsResponse
import mnn.Android.api.data.story.StoriesResponse
import mnn.Android.ui.ServerDataViewModel

import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.TaskListener
import si.garratia.inuit.android.serverapi.TaskStaleDataListener

class TopicsViewModel : ServerDataViewModel<Void?, StoriesResponse>() {
    val topicSearchData = MutableLiveData<SearchTopicsResponse>()
    val topicSearchLoading = MutableLiveData<Boolean>()
    val topicSearchError = MutableLiveData<Throwable>()

    val trendingTagsData = MutableLiveData<FeaturedResponse>()
    val trendingTagsLoading = MutableLiveData<Boolean>()
    val trendingTagsError = MutableLiveData<Throwable>()


    fun clearTopicSearchObservable() {
        topicSearchData.value = null
    }

    /**
     * Sets loading to true, then on either callback sets it back to false before publishing the
     * data or the error.
     */
    fun fetchFeaturedTopics() {
        trendingTagsLoading.value = true
        Repository.getFeaturedTopics(object : TaskListener<FeaturedResponse> {
            override fun onSuccess(result: Result<FeaturedResponse>?) {
                trendingTagsLoading.value = false
                trendingTagsData.value = result?.data
            }

            override fun onFailed(error: Throwable?) {
                trendingTagsLoading.value = false
                trendingTagsError.value = error
            }
        })
    }

    fun searchTopics(searchTerm: String) {
        topicSearchLoading.value = true
        Repository.getTopicsBySearch(searchTerm, object : TaskListener<SearchTopicsResponse> {
            override fun onSuccess(result: Result<SearchTopicsResponse>?) {

                // Marks every returned tag whose id matches an account tag, so the result shows it
                // as already added.
                result?.data?.tags?.forEach { topic ->
                    AccountManager.account?.tags?.firstOrNull { it.id == topic.id }
                        ?.let {
                            topic.selected = true
                        }
                }
                // Publishes only when the url differs from the current value, so a repeat of the
                // same search leaves observers untouched. After clearTopicSearchObservable the
                // value is null, so a result with the same non-null url is published again.
                if (topicSearchData.value?.url != result?.data?.url)
                    topicSearchData.value = result?.data

                topicSearchLoading.value = false
            }

            override fun onFailed(error: Throwable?) {
                topicSearchLoading.value = false
                topicSearchError.value = error
            }
        })
    }

    override fun callRepository(input: Void?, listener: TaskListener<StoriesResponse>, staleDataListener: TaskStaleDataListener<StoriesResponse>?) {
        Repository.getSavedStories(listener)
    }

    /**
     * Only a null response counts as empty; a response holding no stories does not.
     */
    override fun isEmptyResponse(data: StoriesResponse?): Boolean {
        return data == null
    }

    override fun invalidateCache(input: Void?) {
        Repository.invalidateSavedStories()
    }

    /**
     * A dirty account triggers a sync and skips the saved-stories load for this call, even when
     * forceLoad is true.
     */
    override fun load(forceLoad: Boolean, input: Void?) {
        if (AccountManager.account?.isDirty == true)
            AccountManager.syncAccountIfDirty()
        else
            super.load(forceLoad, input)
    }
}
