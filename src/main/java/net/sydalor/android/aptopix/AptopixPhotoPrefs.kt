/*
 * Keeps a JSON photo list and, for each widget index, the URL of that widget's chosen photo in the
 * preferences store from getPhotoStore. readPhotos decodes the list, and the lookups read one
 * snapshot of the store through data.first(). findSelectedPhoto returns the stored choice for an
 * index, or picks a random photo and saves it. pickAlternatePhoto only proposes a different photo
 * without saving it, so the caller must pass the result to writeSelected to keep it.
 */
package net.sydalor.android.aptopix

import android.content.Context
import net.sydalor.android.aptopix.AptopixPhotoStore.getPhotoStore
import com.torvalix.app.ui.widgets.photos.AptopixPhoto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import net.sydalor.android.logging.LogTree

internal object AptopixPhotoPrefs {

    val aptopixPhotosKey = stringPreferencesKey("aptopix_photos")

    fun readPhotos(prefs: Preferences): List<AptopixPhoto> {
        val s = prefs.get(aptopixPhotosKey) as String?
        return if (s != null) {
            // A decode failure is logged and treated like a missing list, so callers see an empty
            // list.
            val list: List<AptopixPhoto>? = try {
                Gson().fromJson<List<AptopixPhoto>>(s, object : TypeToken<List<AptopixPhoto>>() {}.type)
            } catch (e: Throwable) {
                LogTree.logger.logError()
                null
            }
            list ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * Index 3 gives key "aptopix_selected_url_3", so each widget index has its own slot.
     */
    fun selectedUrlKey(index: Int) = stringPreferencesKey("aptopix_selected_url_$index")

    suspend fun pickAlternatePhoto(index: Int, context: Context): AptopixPhoto? {
        val prefs = getPhotoStore(context).data.first()
        val photos = readPhotos(prefs)
        if (photos.isEmpty()) return null
        
        val currentUrl = prefs.get(selectedUrlKey(index)) as String?
        
        // Filter out the current photo to pick an alternate, if possible
        val alternates = photos.filter { it.url() != currentUrl }
        val pool = if (alternates.isNotEmpty()) alternates else photos // Fall back to all photos when no alternate is left
        
        // With one stored photo that is the current one, the pool falls back to the full list and
        // that same photo comes back.
        val newPhoto = pool.random()
        
        return newPhoto
    }
    suspend fun hasSelectedPhoto(index: Int, context: Context): Boolean {
        // True whenever a URL is stored, even if that photo has left the list.
        val prefs = getPhotoStore(context).data.first()
        return prefs.get(selectedUrlKey(index)) != null
    }
    suspend fun findSelectedPhoto(index: Int, context: Context): AptopixPhoto? {
        val aptopixPhotoStore = getPhotoStore(context)
        val prefs = aptopixPhotoStore.data.first()
        val photos = readPhotos(prefs)
        if (photos.isEmpty()) return null

        // A stored URL that is no longer in the list matches nothing, so a new random photo
        // replaces it.
        photos.firstOrNull {
            it.url() == prefs.get(selectedUrlKey(index))
        }?.let { return it }
        val newPhoto = photos.random()
        // Persist the selected photo for this index
        getPhotoStore(context).edit {
            // A photo without a URL is returned but not stored, so the next call picks again.
            newPhoto.url()?.let { url -> it[selectedUrlKey(index)] = url }
        }
        return newPhoto
    }

    /** Stores the fetched photos as JSON, replacing the stored list. */
    suspend fun writePhotos(photos: List<AptopixPhoto>, context: Context) {
        getPhotoStore(context).edit {
            it[aptopixPhotosKey] = Gson().toJson(photos)
        }
    }

    /** Stores the photo shown by the widget of this index. */
    suspend fun writeSelected(index: Int, photo: AptopixPhoto, context: Context) {
        getPhotoStore(context).edit {
            photo.url()?.let { url -> it[selectedUrlKey(index)] = url }
        }
    }
}
