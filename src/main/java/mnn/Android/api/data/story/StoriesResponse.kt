/*
 * Holds a parsed stories feed: tag objects read through GsonTagObjsAdapter, story cards, an
 * optional reporter, and optional cards for notifications.
 */
package mnn.Android.api.data.story

import com.google.gson.annotations.JsonAdapter
import mnn.Android.api.GsonTagObjsAdapter
import mnn.Android.api.data.BaseResponse

data class StoriesResponse(
        @JsonAdapter(GsonTagObjsAdapter::class) val tagObjs: List<TagObject> = listOf(),
        var cards: ArrayList<StoryCard> = ArrayList(),
        var reporter: Reporter? = null,
        var notificationsToDisplay: ArrayList<StoryCard>? = null
) : BaseResponse()
