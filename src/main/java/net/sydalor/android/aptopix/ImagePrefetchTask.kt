package net.sydalor.android.aptopix

import android.content.Context
import net.sydalor.android.content.DisplayUtils
import net.sydalor.android.ui2.WidgetTopicCoroutine

object ImagePrefetchTask {
    /**
     * Updates run one after another, so each completes before the next id is handled; an empty
     * array does nothing.
     */
    suspend fun prefetch(imageIds: IntArray, context: Context) {
        // Applies one update to the photo store per id, in order.
        imageIds.forEach { photoId ->
            DisplayUtils.update(
                AptopixPhotoStore.getPhotoStore(context),
                WidgetTopicCoroutine(photoId, null, 7, false)
            )
        }
    }
}
