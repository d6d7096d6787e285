/*
 * Immutable Apollo fragment data for one video playlist item, with nested wrappers pairing a
 * GraphQL __typename with reused image or player fragments.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

/**
 * Every field except __typename is nullable, so absent values arrive as null.
 */
data class VideoPlaylistItemFragment(
    val __typename: String,
    val title: String?,
    val description: String?,
    val target: String?,
    val type: String?,
    val url: String?,
    val closedCaptionsUrl: String?,
    val videoSourceUrl: String?,
    val contentId: String?,
    val date: String?,
    val duration: String?,
    val player: Player?,
    val posterImage: PosterImage?,
    val thumbnailImage: ThumbnailImage?
) : u {
    /**
     * Same shape as ThumbnailImage, but kept as a separate type.
     */
    data class PosterImage(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class ThumbnailImage(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    /**
     * Either player fragment, both, or neither may be present.
     */
    data class Player(
        val __typename: String,
        val jwVideoPlayerFragment: JwVideoPlayerFragment?,
        val youtubePlayerFragment: YoutubePlayerFragment?
    )
}
