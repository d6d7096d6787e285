/*
 * Backs the topic feed: callRepository loads it through Repository and keeps the listeners, so
 * that getTopicFeed can later request other TopicFeedParameters with the same receivers. Side
 * requests publish to their own LiveData: eyebrows maps story card ids to unexpired eyebrows, poll
 * filter lookups fill updatedPollData or pollDataError, and the movie and filtered history
 * searches share storiesResponse. getTopicFeed must follow a callRepository call, since it reads
 * listener!!.
 */
package mnn.Android.ui.story_feed

import androidx.lifecycle.MutableLiveData
import mnn.Android.api.Repository
import mnn.Android.api.data.EyebrowResponse
import mnn.Android.api.data.story.StoriesResponse
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.TagObject
import mnn.Android.api.tasks.GetPollFilterTask
import mnn.Android.api.tasks.HistoryFilterParameters
import mnn.Android.api.tasks.TopicFeedParameters
import mnn.Android.ui.ServerDataViewModel
import mnn.Android.ui.validating.ValidationUtils
import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.TaskListener
import si.garratia.inuit.android.serverapi.TaskStaleDataListener

/**
 * ViewModel for the topic feed.
 */

class TopicFeedViewModel : ServerDataViewModel<TopicFeedParameters,StoriesResponse>() {

    var listener: TaskListener<StoriesResponse>? = null
    var staleDataListener: TaskStaleDataListener<StoriesResponse>? = null
    val eyebrows = MutableLiveData<MutableMap<String, EyebrowResponse>?>()
    val updatedPollData = MutableLiveData<StoryCard>()
    val pollDataError = MutableLiveData<Throwable>()
    /**
     * Shared by getMovies and searchTopics, so it holds whichever response arrived last; a
     * response without data leaves the earlier value in place.
     */
    val storiesResponse = MutableLiveData<StoriesResponse>()
    var tagObj : TagObject? = null
    var selectedMonth : Int = 0
    var selectedDay: Int = 0

    public fun clearEyebrows() {
        eyebrows.setValue(null)
    }

    /**
     * An eyebrow whose end date has passed is dropped. A valid one is put under storyCardId in a
     * map created on first use, and the LiveData is reassigned so observers see the in-place
     * change.
     */
    fun getNotificationCard(eyebrowId: String, storyCardId: String) {
        Repository.getEyebrow(eyebrowId, object :TaskListener<EyebrowResponse> {
            override fun onSuccess(result: Result<EyebrowResponse>?) {
                if(result?.data != null)
                if(ValidationUtils.dateNotExpired(result.data.endDateTime)) {
                    if(eyebrows.value == null)
                        eyebrows.value = HashMap<String, EyebrowResponse>()
                    eyebrows.value?.put(storyCardId, result.data)

                    // need to notify the LiveData that it has a new value
                    eyebrows.value = eyebrows.value
                }
            }
            override fun onFailed(error: Throwable?) { }
        })
    }

    override fun callRepository(
        input: TopicFeedParameters?,
        listener: TaskListener<StoriesResponse>,
        staleDataListener: TaskStaleDataListener<StoriesResponse>?
    ) {
        this.listener = listener
        this.staleDataListener = staleDataListener
        Repository.getTopicFeed(input, listener,staleDataListener)
    }

    fun getTopicFeed(input: TopicFeedParameters) {
        Repository.getTopicFeed(input, listener!!,staleDataListener)
    }

    /**
     * On success this publishes the returned card, or null when the result carries no data. On
     * failure it publishes the error instead, so observers need to watch both LiveData.
     */
    private fun requestPollFilter(task: GetPollFilterTask) {
        Repository.getPollFilter(task, object : TaskListener<StoryCard> {
            override fun onSuccess(result: Result<StoryCard>?) {
                updatedPollData.value = result?.data
            }

            override fun onFailed(error: Throwable?) {
                pollDataError.value = error
            }

        })
    }

    fun getPollFilters(cardId: String, voter: String) {
        requestPollFilter(GetPollFilterTask(cardId, voter = voter))
    }

    /**
     * The week is sent as text, so week 12 becomes "12"; the other overload sends a voter in its
     * place.
     */
    fun getPollFilters(cardId: String, week: Int) {
        requestPollFilter(GetPollFilterTask(cardId, week = week.toString()))
    }

    fun getMovies(movieTitle: String) {
        Repository.getMovies(movieTitle, object: TaskListener<StoriesResponse>{
            override fun onSuccess(result: Result<StoriesResponse>?) {
                result?.data?.let { storiesResponse.value = result.data }
            }
            override fun onFailed(error: Throwable?) { }
        })
    }

    fun searchTopics(params: HistoryFilterParameters) {
        Repository.getHistoryFiltered(params, object: TaskListener<StoriesResponse>{
            override fun onSuccess(result: Result<StoriesResponse>?) {
                result?.data?.let { storiesResponse.value = result.data }
            }
            override fun onFailed(error: Throwable?) { }

        })
    }

    override fun invalidateCache(input: TopicFeedParameters?) {
        Repository.invalidateTopicFeed(input)
    }

    /**
     * True when data is null, its cards are null, or the card list is empty.
     */
    override fun isEmptyResponse(data: StoriesResponse?) = data?.cards.isNullOrEmpty()
}
