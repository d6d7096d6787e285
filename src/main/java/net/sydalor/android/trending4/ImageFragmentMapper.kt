/*
 * Converts an ImageFragment into a NewsImage, copying alt, id and typeId. apImage is built from
 * rawImageUrl, and its dims4Url is then replaced with the source extracted from imageUrl.
 */
package net.sydalor.android.trending4

import com.torvalix.app.core.common.model.image.NewsImage
import com.torvalix.app.fragment.ImageFragment
import net.sydalor.android.uq.ApImageMapper

fun ImageFragment.toNewsImage(): NewsImage {
    return NewsImage(
        alt = alt,
        id = id,
        apImage = ApImageMapper.fromImageRawImageUrl(rawImageUrl).copy(
            dims4Url = ApImageMapper.extractImageSrc(imageUrl)
        ),
        typeId = typeId
    )
}
