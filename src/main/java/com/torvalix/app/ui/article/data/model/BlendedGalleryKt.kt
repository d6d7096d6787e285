/*
 * Maps a carousel's slides to gallery media: slides with a video fragment become JwVideoModel
 * entries whose settings carry the iu string, slides with a gallery slide fragment become gallery
 * images, and other slides are dropped.
 */
@file:JvmName("BlendedGalleryKt")

package com.torvalix.app.ui.article.data.model

import com.torvalix.app.fragment.CarouselFragment
import com.torvalix.app.fragment.JwVideoPlayerFragment
import com.torvalix.app.ui.video.data.models.JwVideoModel
import com.torvalix.app.ui.video.data.models.VideoAdMetaData
import com.torvalix.app.ui.video.data.models.VideoSettings
import com.torvalix.app.ui.video.data.models.lite.JwVideoPlayerModelLite

/**
 * Returns an empty list when slidesV2 is null, and kept slides stay in their original order.
 */
fun CarouselFragment.toBlendedGallery(iu: String): List<BlendedGalleryMedia> {
  return slidesV2?.mapNotNull { slide ->
    when {
      // The video check runs first, so a slide with both a video and a gallery slide fragment
      // yields only the video. This null check also lets the next line read slide without a safe
      // call.
      slide?.jwVideoPlayerFragment != null -> {
        val video: JwVideoPlayerFragment = slide.jwVideoPlayerFragment
        val videoModelLite = JwVideoPlayerModelLite.fromFragment(video)
        val headline = video.headline
        val subHeadline = video.subHeadline
        val mediaType = ""
        val duration = video.duration
        val videoThumbnailImage = video.videoThumbnailImage?.imageFragment?.toNewsImage()
        // Null segment entries are removed, and a missing data layer gives an empty list.
        val proximicVideoSegments = video.dataLayerObject
          ?.dataLayerFragment?.proximicVideoSegments?.filterNotNull().orEmpty()
        val id = video.id
        val appMetaData = VideoAdMetaData(
          category = video.dataLayerObject?.dataLayerFragment?.category.orEmpty(),
          pagetype = video.dataLayerObject?.dataLayerFragment?.pageType.orEmpty(),
          tags = video.dataLayerObject?.dataLayerFragment?.tags?.filterNotNull().orEmpty(),
          environment = video.dataLayerObject?.dataLayerFragment?.dfpKeyValues?.entries?.firstOrNull { it.key == "environment" }?.value.orEmpty()
        )
        // The arguments are positional, so their order must match the VideoSettings constructor.
        val videoSettings = VideoSettings(
          iu,
          id,
          video.appRemoveAds,
          video.appAutostart,
          video.appMuteOnStart,
          video.appAdOffset,
          video.appAdScheduleTagAndroid,
          appMetaData
        )
        JwVideoModel(
          video = videoModelLite,
          headline = headline,
          subHeadline = subHeadline,
          mediaType = mediaType,
          duration = duration,
          videoThumbnailImage = videoThumbnailImage,
          proximicVideoSegments = proximicVideoSegments,
          videoSettings = videoSettings
        )
      }
      slide?.gallerySlideFragment != null -> {
        slide.gallerySlideFragment.toGalleryImage()
      }
      else -> null
    }
  }.orEmpty()
}
