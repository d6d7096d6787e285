/*
 * Picks the video feed source: a tag containing "_mobile" reads one fixed storage file, and any
 * other tag calls the API videos feed.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.story.StoriesResponse

class VideoFeedTask(var input: VideoParameters) : BaseGetTask<StoriesResponse>(StoriesResponse::class.java)  {

    override fun createUrl(): String = if(input.tag.contains("_mobile")){

        createStorageEndpointUrl("feeds/videos_mobile.json.gz")
    } else {

        createAPIEndpointUrl("feed/videos")
    }
}
