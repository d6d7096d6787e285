@file:JvmName("ArticleImages")

package net.sydalor.android.images

import android.widget.ImageView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.torvalix.app.core.common.model.image.ApImage

/**
 * An article's image across the card's width, loaded with Glide (the app's image loader) into an
 * ImageView, so the card's picture taken from the view holds it; the placeholder shows until it
 * loads and when there is no image. The compiled call's other arguments (crop, alignment,
 * description, colour filter) keep their defaults.
 */
@Composable
fun articleImage(
    image: ApImage?, modifier: Modifier? = Modifier, isVideo: Boolean = false, contentDescription: String? = null,
    placeholder: Int = 0, rounded: Boolean = false, alignment: Any? = null, filter: Any? = null,
) {
    val url = image?.url()
    AndroidView(
        factory = { context ->
            ImageView(context).apply {
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        },
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        update = { view ->
            view.contentDescription = contentDescription
            if (url.isNullOrEmpty()) {
                view.setImageResource(placeholder)
            } else {
                Glide.with(view).load(url).placeholder(placeholder).into(view)
            }
        },
    )
}
