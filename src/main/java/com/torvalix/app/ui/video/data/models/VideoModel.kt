/*
 * Sealed base for video entries: subclasses in this module carry the shared title, page URL,
 * images and settings, and each must supply its own playable URL.
 */
package com.torvalix.app.ui.video.data.models

import com.torvalix.app.data.NewsImage
import com.torvalix.app.ui.article.data.model.BlendedGalleryMedia

sealed class VideoModel(
    open val title: String?,
    open val description: String?,
    open val videoPageWebUrl: String?,
    open val duration: String?,
    open val thumbnailImage: NewsImage? = null,
    open val verticalImage: NewsImage? = null,
    open val videoSettings: VideoSettings? = VideoSettings()
) : BlendedGalleryMedia {

    abstract fun getVideoUrl(): String
}
