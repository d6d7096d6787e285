/*
 * Describes a widget card by shortId, date and type, plus optional headline, photo id, content and
 * media; it extends BaseResponse and is Parcelable.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mnn.Android.api.data.BaseResponse

/**
 * shortId, todaysDate, widgetType and both useDefault flags have no defaults, so every
 * construction must supply them.
 */
@Parcelize
data class WidgetCard(
        val shortId: String,
        val todaysDate: String,
        val widgetType: String,
        val altHeadline: String? = null,
        val leadPhotoId: String? = null,
        val useDefaultMedia: Boolean,
        val useDefaultHeadline: Boolean,
        val content: StoryContent? = null,
        val media:List<StoryMedia>? = null
) : BaseResponse(), Parcelable
