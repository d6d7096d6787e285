/*
 * StoryCard holds one feed card, filled from JSON through Gson field names and passed between
 * Android components as a Parcelable. Derived values, namely the card type, the layout enum and
 * the notification content id, are computed lazily on first read from raw string fields. They are
 * skipped when parceling and their delegates are transient, so each rebuilt instance computes them
 * again.
 */
package mnn.Android.api.data.story

import android.net.Uri
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Collections
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import mnn.Android.api.data.BaseResponse

@Parcelize
data class StoryCard(
    val id: String? = "",
    val shortId: String? = "",
    @SerializedName("cardType")
    val cardTypeString: String? = null,
    @SerializedName("styleName")
    val styleName: String? = null,
    val cardTitle: String? = null,
    val embedCardTitleColor: String? = null,
    var contents: List<StoryContent>? = Collections.emptyList(),
    val headlineWidget: Boolean? = false,
    val allowAd: Boolean? = false,
    val localMemberName: String? = null,
    val notificationText: String? = null,
    val notificationUrl: String? = null,
    var notificationType : NotificationType? = null,
    var featuredCard: FeaturedCard? = null,
    val notificationTypeId: String? = null,
    val endDateTime: Date? = null,
    val prTitle: String? = null,
    val prSignature: String? = null,
    val tagObjs: List<TagObject> = Collections.emptyList(),
    val pollUpdated: Date? = null,
    val poll_key: String? = null,
    val pollId: String? = null,
    val pollWeek: Int? = null,
    @SerializedName("pollContent") val pollContent: PollContentDTO? = null,
    val teams: List<SportTeam>? = null,
    val teamLimit: Int? = null,
    val pollFilters: PollFilter? = null,
    var medalCounts: List<MedalCount>? = null,
    val medalsUpdated: Date? = null,
    val feed: List<StoryCard>? = null,
    val hubPeekLinkText: String? = null,
    val hubPeekTagId: String? = null,
    val hubPeekTagName: String? = null,
    val borderColor: String? = null,
    val cardHeadline: String? = null,
    private val layoutType: String? = null,
    val dividerColor: String? = null,
    val disclaimerText: String? = null,
    val textColor: String? = null,
    val brackets: MainSportsBracket? = null,
    val bracketsSettings: MainSportsBracketSettings? = null,
    val widgetCard: WidgetCard? = null
) : BaseResponse(), Parcelable {

    // This flag is not written to the Parcel, so a copy rebuilt from one starts at false.
    @IgnoredOnParcel
    var isNotificationLinked: Boolean = false

    @IgnoredOnParcel
    @delegate:Transient
    val cardType by lazy {
        // The raw type string may be null; fromValue decides what that maps to.
        CardType.fromValue(cardTypeString)
    }

    @IgnoredOnParcel
    @delegate:Transient
    val layoutTypeEnum by lazy {
        CardLayoutType.fromValue(layoutType)
    }

    // A card counts as PR only when its first content has a non-null prTag, so null or empty
    // contents give false.
    fun isPr(): Boolean {
        return contents?.firstOrNull()?.prTag != null
    }

    //Returns the story id taken from the notification url, or else the first content's id
    @IgnoredOnParcel
    @delegate:Transient
    val notificationContentId: String? by lazy {
        // Resolves the card type before reading the id
        cardType
        if (notificationUrl != null) {
            // Only a leading "amp" segment is dropped. For example, "/amp/abc123/title" and
            // "/abc123/title" both give "abc123", and a URL with no path gives null.
            Uri.parse(notificationUrl).pathSegments.filterIndexed { index, s ->
                !(index == 0 && s == "amp")
            }.getOrNull(0)
        } else {
            contents?.firstOrNull()?.id
        }
    }

    fun shouldShowAd(): Boolean {
        // A null allowAd counts as false, and any non-empty local member name suppresses the ad.
        return allowAd?.equals(true) == true && localMemberName.isNullOrEmpty()
    }

}
