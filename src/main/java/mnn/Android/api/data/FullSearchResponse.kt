/*
 * Holds search results split into tags, feed story cards and reporters, each list null when
 * absent, on top of BaseResponse.
 */
package mnn.Android.api.data

import mnn.Android.api.data.story.Reporter
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.TagObject

data class FullSearchResponse(
    val tagResults: List<TagObject>? = null,
    val feedResults: List<StoryCard>? = null,
    val authorResults: List<Reporter>? = null
): BaseResponse()
