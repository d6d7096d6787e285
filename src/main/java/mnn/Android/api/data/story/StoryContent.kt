package mnn.Android.api.data.story

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import mnn.Android.DeviceUtils
import mnn.Android.api.data.BaseResponse
import mnn.Android.helper.NuttyHtmlPatcher
import java.util.Date

/**
 * Known content ID prefixes, kept as top-level vals, not const.
 */
val CONTENT_ID_PREFIX_1 = "urn:publicid:ap.org:"
val CONTENT_ID_PREFIX_2 = "afs:Content:"

@Parcelize
data class StoryContent(
	val id: String? = "",
	val shortId: String? = "",
	@SerializedName("contentType") private val contentTypeString: String? = null,
	@SerializedName("layoutType") private val layoutTypeString: String? = null,
	val title: String? = null,
	val hasTextOverlay: Boolean? = false,
	val headline: String? = null,
	val altHeadline: String? = null,
	val bylines: String? = null,
	val storyHTML: String? = null,
	var eyebrow: Eyebrow? = null,
	val author: String? = null,
	val stackedStory: Boolean? = false,
	var stackedStoryDetails: String? = null,
	val firstWords: String? = null,
	val flattenedFirstWords: String? = null,
	@SerializedName("embedType") private val embedTypeString: String? = null,
	val embedHTML: String? = null,
	val embedLinkURL: String? = null,
	val embedCaption: String? = null,
	val embedHeight: Float? = 0F,
	val embedRatio: Float? = null,
	val interactiveLinkUrl: String? = null,
	val interactiveLinkUrlText: String? = null,
	val descriptionSummary: String? = null,
	val showDescriptionSummary: Boolean? = false,
	val localLinkUrl: String? = null,
	val localMemberName: String? = null,
	val contentSponsor: Sponsor? = null,
	val leadPhotoId: String? = null,
	val leadVideoId: String? = null,
	val leadVideoAutoEmbed: Boolean? = null,
	val mediaCount: Int = 0,
	val media: List<StoryMedia>? = emptyList(),
	val reporters: List<Reporter>? = emptyList(),
	val mediumIds: List<String>? = emptyList(),
	val pullQuoteObjs: List<PullQuote>? = null,
	val notificationId: String? = null,
	val tagIds: List<String>? = emptyList(),
	val tagObjs: List<TagObject>? = emptyList(),
	val tags: List<TagObject>? = emptyList(),
	@SerializedName(value = "updated", alternate = ["publishedDate"]) val updated: Date? = null,
	val alertLinkDateTime: String? = null,
	val storyLayout: StoryContentLayout? = null,
	val description: String? = null,
	val sponsored: Boolean? = null,
	val redirection: Redirection? = null,
	val richEmbeds: ArrayList<RichEmbed>? = null,
	val socialEmbeds: List<SocialEmbed>? = null,
	val relatedStoryEmbeds: List<RelatedStoryEmbed>? = null,
	val audioMediumIds: List<String>? = null,
	val audioMedia: List<StoryMedia>? = null,
	val reporterKeys: List<String>? = null,
	val canonicalUrl: String? = null,
	@SerializedName("contentBundle") val contentBundle: ContentBundle? = null,
	var isLeadVideo: Boolean? = null,
): BaseResponse(), Parcelable {

	// The lazy delegates are excluded from both parceling and Gson, so each is rebuilt from the
	// raw fields on first access after either kind of restore.
	@IgnoredOnParcel @delegate:Transient val contentType by lazy { ContentType.fromValue(contentTypeString) }
	@IgnoredOnParcel @delegate:Transient val layoutType by lazy { LayoutType.fromValue(layoutTypeString) }
	@IgnoredOnParcel @delegate:Transient val embedType by lazy { EmbedType.fromValue(embedTypeString) }
	@IgnoredOnParcel @delegate:Transient val thumbnailPhoto by lazy {
		when {
			media.isNullOrEmpty() -> null
			// When an id is chosen but no item in media matches it, the result is null rather than
			// falling back to the first item.
			thumbnailPhotoId.isNullOrEmpty().not() -> media.firstOrNull { media -> media.id == thumbnailPhotoId }
			else -> media.first()
		}
	}

	// Precedence is lead photo, then lead video, then the first medium id; empty strings are
	// skipped like nulls.
	@IgnoredOnParcel @delegate:Transient val thumbnailPhotoId by lazy {
		when {
			leadPhotoId.isNullOrEmpty().not() -> leadPhotoId
			leadVideoId.isNullOrEmpty().not() -> leadVideoId
			mediumIds.isNullOrEmpty().not() -> mediumIds?.first()
			else -> null
		}
	}

	@IgnoredOnParcel @delegate:Transient val firstVideo by lazy { media?.firstOrNull { it.mediaType == StoryMedia.MediaType.YouTube || it.mediaType == StoryMedia.MediaType.Video } }

	// Only null counts as absent here, so an empty lead id still sets the flag, unlike
	// thumbnailPhotoId which skips empty ids.
	@IgnoredOnParcel @delegate:Transient val hasImage by lazy { leadPhotoId != null || leadVideoId != null }
	@IgnoredOnParcel @delegate:Transient val hasVideo by lazy { leadVideoId != null }
	@IgnoredOnParcel @delegate:Transient val hasYoutube by lazy { if(leadVideoId != null) media?.firstOrNull { media -> media.id == leadVideoId }?.mediaType == StoryMedia.MediaType.YouTube else false }
	// With a null leadVideoId this matches only a media item whose id is also null.
	@IgnoredOnParcel @delegate:Transient val hasJwPlayer by lazy { media?.firstOrNull() { media -> media.id == leadVideoId }?.isPlayer=="JW" }
	@IgnoredOnParcel @delegate:Transient val playerType by lazy { val media = media?.firstOrNull() { media -> media.id == leadVideoId }
							         media.let {
							         	// JW is used only when the item is marked JW, has a JW
							         	// media id and its video status is exactly true; otherwise
							         	// the item's own type is used, giving the text "null" when
							         	// no item matches.
							         	val jwPlayer = media?.isPlayer=="JW" && media?.jwMediaId != null && media?.jwVideoStatus == true
							         	if(if(DeviceUtils.isTablet()) jwPlayer else jwPlayer)  "JW" else "${media?.type}"
							         }

	}

	@IgnoredOnParcel @delegate:Transient val canRenderOtherPlayer by lazy {
		media?.firstOrNull { it.id == leadVideoId }?.isPlayer == "Youtube"
	}

	@IgnoredOnParcel @delegate:Transient val needsSocialEmbedInHeader by lazy {
		// Social embeds are considered for the header only on featured layouts.
		if(isFeatured)  socialEmbeds?.firstOrNull { it.isHeroImage == true } != null
		else false
	}

	@IgnoredOnParcel @delegate:Transient val isLocal by lazy { localLinkUrl != null && localMemberName != null }
	@IgnoredOnParcel @delegate:Transient val localTag by lazy { tagObjs?.find { it.isLocalTag } }
	@IgnoredOnParcel @delegate:Transient val prTag by lazy { tagObjs?.find { it.isPrTag } }
	@IgnoredOnParcel @delegate:Transient val nonApfTags by lazy { tagObjs?.filter { !(it.isApfTag) } }

	@IgnoredOnParcel @delegate:Transient val isFeatured by lazy { storyLayout?.contentType == StoryLayoutType.FEATURED }
	@IgnoredOnParcel @delegate:Transient val sportsPollId by lazy { NuttyHtmlPatcher.getSportsPollId(storyHTML) }
	@IgnoredOnParcel @delegate:Transient val medalCountIds by lazy { NuttyHtmlPatcher.getMedalCountIds(storyHTML) }
	@IgnoredOnParcel @delegate:Transient val relatedStoriesDetailsQuery by lazy {
		if(relatedStoryEmbeds.isNullOrEmpty()) null
		else  {
			var query = "?content_ids="
			relatedStoryEmbeds?.forEach { embed -> embed.contentsList?.forEach { query += "${it.contentId}," } }
			// Drops the trailing comma. If no embed has contents, the prefix itself is returned,
			// e.g. "?content_ids=" with no ids; with ids "a" and "b" it gives "?content_ids=a,b".
			query.substringBeforeLast(",")
		}

	}

	@IgnoredOnParcel @delegate:Transient val reporterQuery by lazy {
		if (reporterKeys.isNullOrEmpty()) null
		else
			buildString {
				reporterKeys.forEach { if(!(it.isBlank())) append("$it,") }
			}.let {
				// A key list of only blank entries builds an empty string, so the result is null
				// rather than an empty query.
				if(!(it.isBlank())) it.substringBeforeLast(",")
				else null
			}


	}


	// True when the body references a sports poll or medal counts, or the story has a "Hub Peek"
	// rich embed or related story embeds, each needing a separate lookup.
	@IgnoredOnParcel @delegate:Transient val needsAdditionalData by lazy {
		sportsPollId != null ||
							medalCountIds.isNullOrEmpty().not() ||
							richEmbeds?.any { it.type == "Hub Peek" } == true ||
							relatedStoryEmbeds.isNullOrEmpty().not()
	}

}
