package net.sydalor.android.trending4

import com.torvalix.app.core.common.model.image.NewsImage
import com.torvalix.app.fragment.ImageFragment
import net.sydalor.android.imagemodel.toApImage
import net.sydalor.android.imagemodel.toRendererUrl

fun ImageFragment.toNewsImage(): NewsImage {
    return NewsImage(
        altText = alt,
        id = id,
        image = toApImage(rawImageUrl).copy(
            rendererUrl = toRendererUrl(imageUrl)
        ),
        type = typeId
    )
}
