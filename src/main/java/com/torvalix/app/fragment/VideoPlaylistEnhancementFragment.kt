/*
 * Holds a playlist fragment result: an optional title plus nullable lists of players, playlist
 * items and thumbnails, each element carrying its __typename.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment

data class VideoPlaylistEnhancementFragment(
  val __typename: String,
  val title: String?,
  val player: List<Player?>?,
  val playlist: List<Playlist?>?,
  val thumbnail: List<Thumbnail?>?
) : Fragment.Data {
  /**
   * Either player fragment may be null here, unlike the single fragment in Playlist and Thumbnail.
   */
  data class Player(
    val __typename: String,
    val jwVideoPlayerFragment: JwVideoPlayerFragment?,
    val youtubePlayerFragment: YoutubePlayerFragment?
  )

  data class Playlist(
    val __typename: String,
    val videoPlaylistItemFragment: VideoPlaylistItemFragment
  )

  data class Thumbnail(
    val __typename: String,
    val imageFragment: ImageFragment
  )
}
