/*
 * Models a video enhancement with optional text fields and optional player and thumbnail lists.
 * Each Player holds two nullable player fragments, while each Thumbnail must carry an
 * ImageFragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class VideoEnhancementFragment(
  val __typename: String,
  val anchorId: String?,
  val description: String?,
  val title: String?,
  val player: List<Player>?,
  val thumbnail: List<Thumbnail>?,
) : u {
  data class Player(
    val __typename: String,
    val jwVideoPlayerFragment: JwVideoPlayerFragment?,
    val youtubePlayerFragment: YoutubePlayerFragment?,
  )

  data class Thumbnail(
    val __typename: String,
    val imageFragment: ImageFragment,
  )
}
