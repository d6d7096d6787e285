/*
 * Holds fragment data as nested immutable classes: an optional thumbnail with an optional image
 * and raw image URL, each listing key/value string pairs whose list elements may be null.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

/**
 *
 * @param videoThumbnailImage Returns the thumbnail image object for the video
 */
data class YouTubeVideoPlayerFragment(
    val videoThumbnailImage: VideoThumbnailImage?
) : u {
    data class VideoThumbnailImage(
        val image: Image?,
        val rawImageUrl: RawImageUrl?
    )

    data class Image(
        val entries: List<Entry?>
    )

    data class Entry(
        val key: String,
        val value: String
    )

    data class RawImageUrl(
        val entries: List<Entry1?>
    )

    data class Entry1(
        val key: String,
        val value: String
    )
}
