/*
 * Holds one YouTube player object from a GraphQL response: every scalar may be null, and each
 * image wrapper, when present, must have a type name and an embedded image fragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class YoutubePlayerFragment(
  val autoplay: Boolean?,
  val id: String?,
  val liveVideo: Boolean?,
  val muted: Boolean?,
  val playerId: String?,
  val seekSeconds: Double?,
  val typeId: String?,
  val videoId: String?,
  val videoPosterImage: VideoPosterImage?,
  val videoThumbnailImage: VideoThumbnailImage?,
  val videoTitle: String?,
  val youTubeUrl: String?,
) : u {
  data class VideoPosterImage(
    val __typename: String,
    val imageFragment: ImageFragment,
  )

  data class VideoThumbnailImage(
    val __typename: String,
    val imageFragment: ImageFragment,
  )
}
