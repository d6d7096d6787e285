/*
 * Builds the URL for a topic's story feed, parsed as StoriesResponse, by testing substrings of the
 * topic id in a fixed order.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.story.StoriesResponse

class TopicFeedTask(private val topicParams: TopicFeedParameters?) : BaseGetTask<StoriesResponse>(StoriesResponse::class.java){

    override fun createUrl(): String {

        // With no parameters the URL is an empty string.
        if(topicParams==null) return ""

        // The checks run top to bottom, so the first match wins; for example "reporters/x_mobile"
        // becomes storage file "reporters/x_mobile.json.gz", not a feeds file.
        return if (topicParams.topicId.contains("reporters/")) {
            createStorageEndpointUrl("${topicParams.topicId}.json.gz")

        }else if(topicParams.topicId.contains("author?reporter=")){

            createAPIEndpointUrl("feed/${topicParams.topicId}")
        }
        else if(topicParams.topicId.contains("_mobile")){

            createStorageEndpointUrl("feeds/${topicParams.topicId}.json.gz")
        }
        else if(topicParams.isFromDeepLink){

            // The deep-link flag is read only when no substring matched, and it only adds
            // canonical=True to the tag query.
            createAPIEndpointUrl("feed/tag?tags=${topicParams.topicId}&or_condition=true&canonical=True")
        }
        else{

            createAPIEndpointUrl("feed/tag?tags=${topicParams.topicId}&or_condition=true")
        }
    }
}
