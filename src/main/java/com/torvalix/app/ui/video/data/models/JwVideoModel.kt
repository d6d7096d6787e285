/*
 * Pairs a lightweight player model with the shared video fields, passing every inherited field
 * unchanged to the sealed VideoModel base, and takes the playable URL from the player rather than
 * from any field of its own.
 */
package com.torvalix.app.ui.video.data.models

import com.torvalix.app.data.NewsImage
import com.torvalix.app.ui.video.data.models.lite.JwVideoPlayerModelLite
import kotlinx.parcelize.Parcelize

@Parcelize
data class JwVideoModel(
    val player: JwVideoPlayerModelLite,
    override val title: String?,
    override val description: String?,
    override val videoPageWebUrl: String?,
    override val duration: String?,
    override val thumbnailImage: NewsImage? = null,
    override val verticalImage: NewsImage? = null,
    val proximicSegments: List<String> = listOf(),
    override val videoSettings: VideoSettings? = VideoSettings(),
) : VideoModel(
    title = title,
    description = description,
    videoPageWebUrl = videoPageWebUrl,
    duration = duration,
    thumbnailImage = thumbnailImage,
    verticalImage = verticalImage,
    videoSettings = videoSettings
) {
    override fun describeContents() = 0

    override fun getVideoUrl(): String {
        // A null source URL becomes an empty string, so callers always get a non-null value but
        // must treat empty as no video.
        return player.videoSourceUrl ?: ""
    }
}
