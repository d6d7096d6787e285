/*
 * One widget photo, with its image URL and a recency timestamp.
 */
package com.torvalix.app.ui.widgets.photos

import androidx.annotation.Keep
import com.torvalix.app.core.common.model.image.ApImage

@Keep
data class AptopixPhoto(
    val title: String?,
    val apImage: ApImage?,
    val publishedTime: Long,
    val location: String? = null,
    val captureTime: Long = 0L
) {
    fun url(): String? = apImage?.url()

    /**
     * A capture time of zero means none is known: (captureTime 0, publishedTime 500) gives 500.
     */
    fun recencyMillis(): Long = if (captureTime != 0L) captureTime else publishedTime
}
