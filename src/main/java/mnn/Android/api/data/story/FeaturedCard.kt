/*
 * Parcelable response model for a featured card, holding its titles, intro and lead photo details,
 * a lead story, media and two story lists.
 */
package mnn.Android.api.data.story

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import mnn.Android.api.data.BaseResponse

/**
 * Every field has a default, so any may be omitted; the two story lists start empty rather than
 * null but still accept null.
 */
@Parcelize
data class FeaturedCard(
    val titles: FeaturedCardTitles? = null,
    val introText: String? = null,
    val leadPhotoId: String? = null,
    val useSummaryText: Boolean? = null,
    val useLeadStoryImage: Boolean? = null,
    val leadPhotoCaption: String? = null,
    val leadStory: StoryContent? = null,
    val media: ArrayList<StoryMedia>? = null,
    val latestStories: List<StoryContent>? = emptyList(),
    val rightRailStories: List<StoryContent>? = emptyList()
) : BaseResponse(), Parcelable
