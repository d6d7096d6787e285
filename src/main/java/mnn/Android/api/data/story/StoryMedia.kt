package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mnn.Android.DeviceUtils
import mnn.Android.api.data.BaseResponse
import mnn.Android.ui.UiUtils

/**
 * Every field has a default, so the class can be built with no arguments.
 */
@Parcelize
data class StoryMedia(
    val id: String = "",
    val caption: String? = null,
    val embedCaption: String? = null,
    val flattenedCaption: String? = null,
    private val alignment: String? = null,
    val aspectRatio: Float = 0f,
    val gcsBaseUrl: String? = null,
    val imageFileExtension: String? = null,
    val webpExists: Boolean? = null,
    val imageMimeType: String? = null,
    val imageRenderedSizes: List<Int> = emptyList(),
    val videoFileExtension: String? = null,
    val videoMimeType: String? = null,
    val videoRenderedSizes: List<Int> = emptyList(),
    val type: MediaType? = null,
    val externalId: String? = null,
    val jwMediaId: String? = null,
    val isPlayer: String? = null,
    val jwVideoStatus: Boolean? = false,
    val isVideoEmbed: Boolean? = false,
    val title: String? = null,
    val altText: String? = null,
    val audioMimeType: String? = null,
    val audioFileExtension: String? = null,
    val headline: String? = null
) : BaseResponse(), Parcelable {
    enum class MediaType {
        Photo,
        Video,
        YouTube,
        Audio
    }

    /**
     * Parsed once on first access, so the alignment is not re-read on later calls.
     */
    val imageAlignment: StoryImageAlignment by lazy {
        StoryImageAlignment.fromValue(alignment)
    }

    /**
     * An explicit type always wins; otherwise a non-empty base URL plus a video extension means
     * Video, any audio MIME type means Audio, and everything else falls back to Photo.
     */
    fun getMediaType(): MediaType = type ?: when {
        !gcsBaseUrl.isNullOrEmpty() && !videoFileExtension.isNullOrEmpty() -> MediaType.Video
        audioMimeType != null -> MediaType.Audio
        else -> MediaType.Photo
    }

    /**
     * Only ".mp3" audio gets a stream URL, formed as base + id + extension; other audio formats
     * return null even when the type is Audio.
     */
    fun buildAudioStreamUrl(): String? = if (getMediaType() == MediaType.Audio && audioFileExtension == ".mp3") {
        "$gcsBaseUrl$id$audioFileExtension"
    } else null

    fun buildImageUrl(width: Int = DeviceUtils.deviceScreenSize.x): String? = if (!gcsBaseUrl.isNullOrEmpty() && imageRenderedSizes.isNotEmpty() && !imageFileExtension.isNullOrEmpty()) {
        // When a WebP rendition exists it replaces the stored image extension, so the URL ends in
        // ".webp" at the chosen size.
        if (webpExists == true) {
            "$gcsBaseUrl${UiUtils.chooseRenderedSize(imageRenderedSizes, width)}.webp"
        } else {
            "$gcsBaseUrl${UiUtils.chooseRenderedSize(imageRenderedSizes, width)}$imageFileExtension"
        }
    } else null

    fun buildVideoUrl(): String? = if (!gcsBaseUrl.isNullOrEmpty() && !videoFileExtension.isNullOrEmpty()) {
        // With no rendered video sizes listed, the URL falls back to a fixed 576 rendition, e.g.
        // base + "576" + ".mp4".
        if (videoRenderedSizes.isNotEmpty()) {
            "$gcsBaseUrl${UiUtils.chooseRenderedSize(videoRenderedSizes, DeviceUtils.deviceScreenSize.x)}$videoFileExtension"
        } else {
            "${gcsBaseUrl}576$videoFileExtension"
        }
    } else null

    // Classifies the video source from the JW media id, player and video status.
    fun isJwEnabled(): String = if (jwMediaId != null && isPlayer != null && jwVideoStatus == true) {
        "JW"
    } else if (jwMediaId != null && jwVideoStatus == false && isPlayer != null) {
        "NoVideo"
    } else {
        "OtherVideo"
    }
}
