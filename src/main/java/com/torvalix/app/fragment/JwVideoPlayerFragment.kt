/*
 * Holds one GraphQL fragment's video player and media fields as an immutable value, typed as
 * Apollo's Fragment.Data through the alias u, with nested wrappers pairing a sub-object's
 * __typename with its fragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

/**
 * Only __typename is non-null; callers must handle null for every other field.
 */
data class JwVideoPlayerFragment(
    val __typename: String,
    val id: String?,
    val typeId: String?,
    val autoplay: Boolean?,
    val liveVideo: Boolean?,
    val mediaId: String?,
    val muted: Boolean?,
    val playerId: String?,
    val seekSeconds: Double?,
    val videoFileType: String?,
    val videoId: String?,
    val videoSourceUrl: String?,
    val videoTitle: String?,
    val videoUuid: String?,
    val closedCaptionsUrl: String?,
    val videoThumbnailImage: VideoThumbnailImage?,
    val duration: String?,
    val headline: String?,
    val appPlayerId: String?,
    val appAdOffset: String?,
    val appAdScheduleTagAndroid: String?,
    val appAutostart: Boolean?,
    val appMuteOnStart: Boolean?,
    val appRemoveAds: Boolean?,
    val subHeadline: String?,
    val dataLayerObject: DataLayerObject?,
) : u {
  /**
   * The inner ImageFragment is non-null, though videoThumbnailImage itself may be null.
   */
  data class VideoThumbnailImage(
      val __typename: String,
      val imageFragment: ImageFragment,
  )


  data class DataLayerObject(
      val __typename: String,
      val dataLayerFragment: DataLayerFragment,
  )
}
