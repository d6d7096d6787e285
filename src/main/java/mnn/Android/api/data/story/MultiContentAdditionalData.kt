/*
 * Collects extra story content in lists that start empty rather than null, so callers can iterate
 * without null checks; all lists except sportsPollMediaItems can be reassigned.
 */
package mnn.Android.api.data.story

import mnn.Android.api.data.BaseResponse

data class MultiContentAdditionalData(
    val sportsPollMediaItems: ArrayList<StoryMedia> = ArrayList(),
    var relatedStoriesHeadlines: List<RelatedStoryHeadline> = emptyList(),
    var reporterImages: List<String> = emptyList(),
    var hubPeekCards: ArrayList<StoryCard> = ArrayList(),
    var medalCountCards: ArrayList<StoryCard> = ArrayList(),
) : BaseResponse()
