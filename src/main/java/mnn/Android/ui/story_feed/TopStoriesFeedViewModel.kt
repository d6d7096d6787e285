/*
 * Loads the top stories feed through Repository and keeps two side results as LiveData: saved
 * stories, and a map of eyebrow notifications keyed by story card id. callRepository stores the
 * listeners it is given, and getTopStoriesAfs reuses them, so getTopStoriesAfs must run only after
 * callRepository has. Eyebrows pass an expiry check before observers see them, and clearEyebrows
 * resets the map to null.
 */
package mnn.Android.ui.story_feed

import androidx.lifecycle.MutableLiveData
import mnn.Android.api.Repository
import mnn.Android.api.data.EyebrowResponse
import mnn.Android.api.data.story.StoriesResponse
import mnn.Android.api.tasks.TopStoriesFeedParameters
import mnn.Android.ui.ServerDataViewModel
import mnn.Android.ui.recycler.FeedItemFactory
import mnn.Android.ui.validating.ValidationUtils
import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.TaskListener
import si.garratia.inuit.android.serverapi.TaskStaleDataListener

/**
 * ViewModel for the top stories feed.
 */
class TopStoriesFeedViewModel : ServerDataViewModel<TopStoriesFeedParameters, StoriesResponse>() {

    /**
     * Kept from the last callRepository call so that getTopStoriesAfs delivers its response to the
     * same receiver.
     */
    var listener: TaskListener<StoriesResponse>? = null
    var staleDataListener: TaskStaleDataListener<StoriesResponse>? = null

    val savedStoriesData = MutableLiveData<StoriesResponse?>()
    val eyebrows = MutableLiveData<MutableMap<String, EyebrowResponse>?>()

    public fun clearEyebrows() {
        eyebrows.setValue(null)
    }

    /**
     * Fetches one eyebrow and, if its end date has not passed, stores it under storyCardId,
     * replacing any earlier entry for that card; the map is created on first use. Adding to the
     * map in place does not alert observers, hence the reassignment. A missing result or a failed
     * request leaves the map as it was.
     */
    fun getNotificationCard(eyebrowId: String, storyCardId: String) {
                Repository.getEyebrow(eyebrowId, object : TaskListener<EyebrowResponse> {
                    override fun onSuccess(result: Result<EyebrowResponse>?) {
                        if(result?.data != null)
                            if(ValidationUtils.dateNotExpired(result.data.endDateTime)){
                                if(eyebrows.value == null)
                                    eyebrows.value = HashMap<String, EyebrowResponse>()
                                eyebrows.value?.put(storyCardId, result.data)

                                // need to notify the LiveData that it has a new value
                                eyebrows.value = eyebrows.value
                            }
                    }
                    override fun onFailed(error: Throwable?) {

                    }
                })
    }

    override fun callRepository(
        input: TopStoriesFeedParameters?,
        listener: TaskListener<StoriesResponse>,
        staleDataListener: TaskStaleDataListener<StoriesResponse>?
    ) {
        this.listener = listener
        this.staleDataListener = staleDataListener
        Repository.getTopStories(listener, staleDataListener, input!!)
    }

    /**
     * Requests top stories with the FeedItemFactory.AFS parameter; listener!! throws if
     * callRepository has not stored a listener yet.
     */
    fun getTopStoriesAfs() {
        Repository.getTopStories(
            listener!!,
            staleDataListener, TopStoriesFeedParameters(
                FeedItemFactory.AFS
            )
        )
    }

    fun getSavedStories() {
        Repository.getSavedStories(
            object : TaskListener<StoriesResponse> {
                override fun onSuccess(result: Result<StoriesResponse>?) {
                    savedStoriesData.setValue(result?.data)
                }

                override fun onFailed(error: Throwable?) {

                }
            }
        )
    }

    override fun invalidateCache(input: TopStoriesFeedParameters?) {
        Repository.invalidateTopStories(input)
    }

    /**
     * True for a null response, null cards or an empty card list.
     */
    override fun isEmptyResponse(data: StoriesResponse?) = data?.cards.isNullOrEmpty()
}
