/*
 * Loads the video feed through Repository for a VideoParameters path. It keeps the listeners so
 * that getAfsVideo can repeat the request with the "feed/videos" path and deliver to the same
 * receivers.
 */
package mnn.Android.ui.story_feed

import mnn.Android.api.Repository
import mnn.Android.api.data.story.StoriesResponse
import mnn.Android.api.tasks.VideoParameters
import mnn.Android.ui.ServerDataViewModel
import si.garratia.inuit.android.serverapi.TaskListener
import si.garratia.inuit.android.serverapi.TaskStaleDataListener

/**
 * ViewModel for the video feed.
 */
class VideoFeedViewModel : ServerDataViewModel<VideoParameters, StoriesResponse>() {
    /**
     * lateinit: reading it before callRepository has run, as getAfsVideo would, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: TaskListener<StoriesResponse>
    var staleDataListener: TaskStaleDataListener<StoriesResponse>? = null

    override fun callRepository(
        input: VideoParameters?,
        listener: TaskListener<StoriesResponse>,
        staleDataListener: TaskStaleDataListener<StoriesResponse>?
    ) {
        this.listener = listener
        this.staleDataListener = staleDataListener
        Repository.getVideoFeed(input!!, listener, staleDataListener)
    }

    fun getAfsVideo() {
        callRepository(VideoParameters("feed/videos"), listener, staleDataListener)
    }

    /**
     * The input must not be null, because input!! throws otherwise.
     */
    override fun invalidateCache(input: VideoParameters?) {
        Repository.invalidateVideoFeed(input!!)
    }

    override fun isEmptyResponse(data: StoriesResponse?) = data?.cards.isNullOrEmpty()
}
