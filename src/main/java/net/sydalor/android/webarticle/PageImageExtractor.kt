/*
 * Picks one lead image for a GraphQL page, or returns null when no source yields one. Author pages
 * use only the author image. Other pages try, in order: the first lead item's figure, the first
 * carousel slide (gallery image, then JW thumbnail), the first video lead player (JW, then YouTube
 * thumbnail), and last the page's own video thumbnail. Mapped images get a dims4Url from the
 * source's imageUrl.
 */
package net.sydalor.android.webarticle

import com.torvalix.app.core.common.model.image.ApImage
import com.torvalix.app.core.common.model.page.PageType
import net.sydalor.android.graphql.Web
import net.sydalor.android.uq.ApImageMapper
import net.sydalor.android.ui4.PageTypes

object PageImageExtractor {
    /**
     * Lets Java callers call extractLeadImage on the object without going through INSTANCE.
     */
    @JvmStatic
    fun extractLeadImage(page: Web): ApImage? {
        // Only the first element of this list is ever read below.
        val leadItems = page.storyLead as List<net.sydalor.android.graphql.StoryLead?>?

        var imgLeadData = when (page.pageType?.let { PageTypes.fromName(it) }) {
            // A null pageType makes the subject null, so such pages take the else branch. An
            // author page without an author image returns null, with no fallback to the other
            // sources.
            PageType.AUTHOR -> {
                page.authorImage?.let { ApImageMapper.fromMediaItem(it) }
            }
            else -> {
                // The slide's JW thumbnail is tried when the slide has no gallery image with a raw URL.
                var leadImage = leadItems?.firstOrNull()?.figureFragment?.rawImageUrl?.let { rawImageUrl ->
                    ApImageMapper.fromFigureRawImageUrl(rawImageUrl)
                }
                    ?: leadItems?.firstOrNull()?.carouselFragment?.slidesV2?.firstOrNull()?.let { slide ->
                        slide.gallerySlideFragment?.media?.firstOrNull()?.imageFragment?.let { imageFragment ->
                            imageFragment.rawImageUrl?.let { rawImageUrl ->
                                ApImageMapper.fromImageRawImageUrl(rawImageUrl).copy(dims4Url = imageFragment.imageUrl?.let { url -> ApImageMapper.extractImageSrc(url) })
                            }
                        }
                            ?: slide.jwVideoPlayerFragment?.videoThumbnailImage?.imageFragment?.let { jwImage ->
                                jwImage.rawImageUrl?.let { rawImageUrl ->
                                    ApImageMapper.fromImageRawImageUrl(rawImageUrl).copy(dims4Url = jwImage.imageUrl?.let { url -> ApImageMapper.extractImageSrc(url) })
                                }
                            }
                    }

                // The player's YouTube thumbnail is tried when the player has no JW thumbnail with a raw URL.
                if (leadImage == null) {
                    // Runs only when neither the figure nor the first carousel slide produced an
                    // image, and it looks only at the first player.
                    leadImage = leadItems?.firstOrNull()?.videoLeadFragment?.player?.firstOrNull()?.let { player ->
                        player.jwVideoPlayerFragment?.videoThumbnailImage?.imageFragment?.let { imageFragment ->
                            imageFragment.rawImageUrl?.let { rawImageUrl ->
                                ApImageMapper.fromImageRawImageUrl(rawImageUrl).copy(dims4Url = imageFragment.imageUrl?.let { url -> ApImageMapper.extractImageSrc(url) })
                            }
                        }
                            ?: player.youtubePlayerFragment?.videoThumbnailImage?.imageFragment?.let { youtubeImage ->
                                youtubeImage.rawImageUrl?.let { rawImageUrl ->
                                    ApImageMapper.fromImageRawImageUrl(rawImageUrl).copy(dims4Url = youtubeImage.imageUrl?.let { url -> ApImageMapper.extractImageSrc(url) })
                                }
                            }
                    }
                }

                // The page-level video thumbnail is the final fallback and is built by hand rather
                // than through ApImageMapper.
                leadImage
                    ?: page.videoThumbnailImage?.videoThumbnailImageFragment?.let { thumbnailFragment ->
                        val rawImageUrl = thumbnailFragment.rawImageUrl
                        // Fields come from the entries of rawImageUrl, looked up by key. Width
                        // "640" becomes 640, while a non-numeric value such as "auto" becomes null
                        // through toIntOrNull. dims4Url is the raw "src" entry of imageUrl, not
                        // passed through extractImageSrc.
                        ApImage(
                            rawUrl = rawImageUrl?.entries?.firstOrNull { it.key == "src" }?.value,
                            width = rawImageUrl?.entries?.firstOrNull { it.key == "width" }?.value?.let { it.toIntOrNull() },
                            height = rawImageUrl?.entries?.firstOrNull { it.key == "height" }?.value?.let { it.toIntOrNull() }
                        ).copy(dims4Url = thumbnailFragment.imageUrl?.entries?.firstOrNull { it.key == "src" }?.value)
                    }
            }
        }
        // Null when every source along the chain was missing.
        return imgLeadData
    }
}
