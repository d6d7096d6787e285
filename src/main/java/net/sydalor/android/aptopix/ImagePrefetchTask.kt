package net.sydalor.android.aptopix

import android.content.Context
import androidx.datastore.preferences.core.edit

object ImagePrefetchTask {
    /**
     * Updates run one after another, so each completes before the next id is handled; an empty
     * array does nothing.
     */
    suspend fun prefetch(imageIds: IntArray, context: Context) {
        // Applies one update to the photo store per id, in order.
        imageIds.forEach { photoId ->
            // The removed widget's selected photo is dropped from the store.
            AptopixPhotoStore.getPhotoStore(context).edit {
                it.remove(AptopixPhotoPrefs.selectedUrlKey(photoId))
            }
        }
    }
}
