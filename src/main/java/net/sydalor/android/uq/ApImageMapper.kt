/*
 * Converts GraphQL image fragments into ApImage values by reading key/value entry lists. A raw-URL
 * list supplies src, width and height, and a separate image-URL list supplies the src that fills
 * dims4Url. The media and author paths join these two lists, while the title-icon path reads one
 * list and drops icons without a usable src. Each lookup takes the first entry whose key matches.
 */
package net.sydalor.android.uq

import com.torvalix.app.core.common.model.image.ApImage
import com.torvalix.app.fragment.FigureFragment
import com.torvalix.app.fragment.ImageEnhancementViewItemField
import com.torvalix.app.fragment.ImageFragment
import com.torvalix.app.fragment.PagePromoFragment
import com.torvalix.app.fragment.PagePromoModuleFragment
import com.torvalix.app.fragment.TitleIconFragment
import net.sydalor.android.graphql.AuthorImage

object ApImageMapper {


    /**
     * Returns the image of the last PagePromoFragment medium that has an image fragment.
     */
    fun extractPagePromoImage(media: List<PagePromoFragment.Medium?>): ApImage? {
        // Each medium that has an image fragment overwrites apImage, so the last one wins. An
        // empty list, or one with no fragments, yields null; for [A, null, B] the result is B's
        // image.
        var apImage: ApImage? = null
        media.forEach { item ->
            item?.imageFragment?.let { imageFragment ->
                val baseImage = fromImageRawImageUrl(imageFragment.rawImageUrl)
                val imageSrc = extractImageSrc(imageFragment.imageUrl)
                apImage = baseImage.copy(dims4Url = imageSrc)
            }
        }
        return apImage
    }

    /**
     * Returns the image of the last PagePromoModuleFragment medium that has an image fragment.
     */
    fun extractModuleImage(media: List<PagePromoModuleFragment.Medium?>): ApImage? {
        // Uses the same last-match rule as extractPagePromoImage, but for module media.
        var apImage: ApImage? = null
        media.forEach { item ->
            item?.imageFragment?.let { imageFragment ->
                val baseImage = fromImageRawImageUrl(imageFragment.rawImageUrl)
                val imageSrc = extractImageSrc(imageFragment.imageUrl)
                apImage = baseImage.copy(dims4Url = imageSrc)
            }
        }
        return apImage
    }

    internal fun fromTitleIcon(icon: TitleIconFragment?): ApImage? {
        return icon?.let {
            // A missing, null or blank src returns null from the whole function, so width and
            // height are never read.
            val iconSrc = it.icon?.entries?.find { it.key == "src" }?.value
                ?.takeUnless { it.isNullOrBlank() } ?: return null
            // A value that is not an integer, such as "auto", becomes null instead of throwing.
            val iconWidth = it.icon?.entries?.find { it.key == "width" }?.value?.toIntOrNull()
            val iconHeight = it.icon?.entries?.find { it.key == "height" }?.value?.toIntOrNull()
            ApImage(iconSrc, width = iconWidth, height = iconHeight)
        }
    }

    /**
     * Yields null when the image or its fragment is null. Otherwise it joins the raw-URL image
     * with the image-URL src.
     */
    @JvmStatic
    fun fromMediaItem(image: AuthorImage?): ApImage? =
        image?.let { it.imageFragment }?.let { imageFragment ->
            val baseImage = fromImageRawImageUrl(imageFragment.rawImageUrl)
            val largeSource = extractImageSrc(imageFragment.imageUrl)
            baseImage.copy(dims4Url = largeSource)
        }

    /**
     * Always returns an ApImage; null input gives one with every field null.
     */
    internal fun fromFigureRawImageUrl(rawImageUrl: FigureFragment.RawImageUrl?): ApImage {
        return ApImage(
            rawUrl = rawImageUrl?.entries?.find { it.key == "src" }?.value,
            width = rawImageUrl?.entries?.find { it.key == "width" }?.value?.toIntOrNull(),
            height = rawImageUrl?.entries?.find { it.key == "height" }?.value?.toIntOrNull()
        )
    }

    /**
     * Entries in this list may themselves be null, so each key check uses a safe call and skips
     * them.
     */
    internal fun fromEnhancementRawImageUrl(rawImageUrl: ImageEnhancementViewItemField.RawImageUrl?): ApImage {
        return ApImage(
            rawUrl = rawImageUrl?.entries?.find { it?.key == "src" }?.value,
            width = rawImageUrl?.entries?.find { it?.key == "width" }?.value?.toIntOrNull(),
            height = rawImageUrl?.entries?.find { it?.key == "height" }?.value?.toIntOrNull()
        )
    }

    fun extractFigureSrc(imageUrl: FigureFragment.ImageUrl?): String? {
        return imageUrl?.entries?.find { it.key == "src" }?.value
    }

    fun extractEnhancementSrc(imageUrl: ImageEnhancementViewItemField.ImageUrl?): String? {
        return imageUrl?.entries?.find { it?.key == "src" }?.value
    }

    fun fromImageRawImageUrl(rawImageUrl: ImageFragment.RawImageUrl?): ApImage {
        return ApImage(
            rawUrl = rawImageUrl?.entries?.find { it.key == "src" }?.value,
            width = rawImageUrl?.entries?.find { it.key == "width" }?.value?.toIntOrNull(),
            height = rawImageUrl?.entries?.find { it.key == "height" }?.value?.toIntOrNull()
        )
    }

    /**
     * Returns null when there is no src entry, which leaves dims4Url null in the callers above.
     */
    fun extractImageSrc(imageUrl: ImageFragment.ImageUrl?): String? {
        return imageUrl?.entries?.find { it.key == "src" }?.value
    }
}
