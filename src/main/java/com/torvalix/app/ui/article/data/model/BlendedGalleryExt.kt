@file:JvmName("BlendedGalleryExtKt")

package com.torvalix.app.ui.article.data.model

import com.torvalix.app.core.common.model.article.BlendedGalleryMedia
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.torvalix.app.core.common.model.video.VideoAdMetaData
import com.torvalix.app.core.common.model.video.VideoSettings
import com.torvalix.app.fragment.CarouselFragment
import net.sydalor.android.article5.toGallerySlide
import net.sydalor.android.mapping.VideoModelMapper
import net.sydalor.android.trending4.toNewsImage

/**
 * The gallery slides of a blended gallery as the main version's models: a slide with a JW player
 * becomes a video (iu and the story's page type go into its ad settings), an image slide a gallery
 * slide; other slides are dropped. The earlier version's copy is BlendedGalleryKt.kt.
 */
fun CarouselFragment.toBlendedGallery(iu: String, pageType: String?): List<BlendedGalleryMedia> =
    slidesV2?.mapNotNull { slide ->
        val video = slide?.jwVideoPlayerFragment
        if (video != null) {
            val dataLayer = video.dataLayerObject?.dataLayerFragment
            JwVideoModel(
                VideoModelMapper.mapJwVideoPlayer(video).toJwVideoPlayerModelLite(),
                video.headline,
                video.subHeadline,
                false,
                "",
                "",
                video.duration,
                video.videoThumbnailImage?.imageFragment?.toNewsImage(),
                dataLayer?.proximicVideoSegments?.filterNotNull().orEmpty(),
                dataLayer?.category,
                VideoSettings(
                    iu, video.id, video.appRemoveAds, video.appAutostart, video.appMuteOnStart,
                    video.appAdOffset, video.appAdScheduleTagAndroid,
                    VideoAdMetaData(
                        primarySection = dataLayer?.category.orEmpty(),
                        targetingPageType = pageType.orEmpty(),
                        targetingTags = dataLayer?.tags?.filterNotNull().orEmpty(),
                        environment = dataLayer?.dfpKeyValues?.entries?.firstOrNull { it.key == "environment" }?.value.orEmpty()
                    )
                )
            )
        } else {
            slide?.gallerySlideFragment?.toGallerySlide()
        }
    }.orEmpty()
