/*
 * Response listing notification story cards; cards defaults to an empty list rather than null.
 */
package mnn.Android.api.data

import mnn.Android.api.data.story.StoryCard

data class NotificationResponse (
    val cards: ArrayList<StoryCard> = ArrayList()
): BaseResponse()
