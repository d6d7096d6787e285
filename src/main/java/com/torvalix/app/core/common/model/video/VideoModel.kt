/*
 * Sealed base for video media items in blended galleries, holding nullable shared display fields;
 * each subclass must supply its own key and caption URL.
 */
package com.torvalix.app.core.common.model.video

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.article.BlendedGalleryMedia
import com.torvalix.app.core.common.model.image.NewsImage

/**
 * By default every subclass gets a non-null VideoSettings with all fields null, and the
 * WithCaptions type.
 */
@Keep
sealed class VideoModel(
    open val title: String?,
    open val description: String?,
    open val shouldHideFirstItemDescription: Boolean?,
    open val videoPageWebUrl: String?,
    open val closedCaptionsUrl: String?,
    open val duration: String?,
    open val thumbnailImage: NewsImage? = null,
    open val videoSettings: VideoSettings? = VideoSettings(),
    open val videoType: VideoModelType = VideoModelType.WithCaptions,
    open val eyebrow: String? = null
) : BlendedGalleryMedia {
    abstract val key: String

    abstract val videoCaptionUrl: String?
}
