/*
 * Holds a YouTube video as a parcelable data class and passes each shared field to the VideoModel
 * constructor, so base-class code sees the same values. The player model is the only field
 * specific to this type, and the key is read from it.
 */
package com.torvalix.app.core.common.model.video

import com.torvalix.app.core.common.model.image.NewsImage
import kotlinx.parcelize.Parcelize

@Parcelize
data class YtVideoModel(
        val player: YouTubeVideoPlayerModelLite,
        override val title: String?,
        override val description: String?,
        override val shouldHideFirstItemDescription: Boolean?,
        override val videoPageWebUrl: String?,
        override val closedCaptionsUrl: String?,
        override val duration: String?,
        override val thumbnailImage: NewsImage? = null,
        override val videoSettings: VideoSettings? = VideoSettings(),
        override val videoType: VideoModelType = VideoModelType.WithCaptions,
        override val eyebrow: String? = null
) : VideoModel(
    title = title,
    description = description,
    shouldHideFirstItemDescription = shouldHideFirstItemDescription,
    videoPageWebUrl = videoPageWebUrl,
    closedCaptionsUrl = closedCaptionsUrl,
    duration = duration,
    videoSettings = videoSettings,
    videoType = videoType,
    thumbnailImage = thumbnailImage,
    eyebrow = eyebrow,
) {
    /**
     * Falls back to an empty string when the player has no YouTube URL.
     */
    override val key: String
        get() = player.youTubeUrl ?: ""

    /**
     * Always empty for this type, whatever closedCaptionsUrl holds.
     */
    override val videoCaptionUrl: String
        get() = ""
}
