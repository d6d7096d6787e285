package net.sydalor.android.aptopix

import android.content.Context
import android.graphics.Bitmap
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import com.torvalix.app.ui.widgets.photos.prefetchImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import net.sydalor.android.pageloader.StartupTask

/** The photo widget (Glance): the photo selected for each placed widget, from the photo store. */
class PhotoWidgetUpdater : GlanceAppWidget() {
    override val sizeMode: SizeMode = SizeMode.Single

    /**
     * Shows the selected photo with its bitmap, or with a null bitmap when no photo or image is
     * found.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val mode = GlanceAppWidgetManager(context).getAppWidgetId(id)
        val photos = AptopixPhotoPrefs
        val findSelectedPhoto = photos.findSelectedPhoto(mode, context)
        // When no photo is selected yet, a startup task runs for at most 10000 ms before the
        // lookup is repeated once.
        val photoStore = findSelectedPhoto ?: run {
            // Give the photos up to ten seconds to arrive, then look again.
            withTimeoutOrNull(10000L) { StartupTask(context, 3).run() }
            photos.findSelectedPhoto(mode, context)
        }
        val apImage = photoStore?.apImage
        // The bitmap is loaded on the IO dispatcher only when both the photo and its image exist.
        val bitmap: Bitmap? = if (photoStore == null || apImage == null) {
            null
        } else {
            withContext(Dispatchers.IO) { prefetchImage(context, apImage) }
        }
        val imageView = PhotoWidgetState(photoStore, bitmap)
        // The content also observes the store's data for this mode, passed through distinctUntilChanged, so
        // repeated equal values do not redraw.
        val selected = AptopixPhotoStore.getPhotoStore(context).data.map { prefs ->
            val all = AptopixPhotoPrefs.readPhotos(prefs)
            all.firstOrNull { it.url() == prefs[AptopixPhotoPrefs.selectedUrlKey(mode)] } ?: all.firstOrNull()
        }
        provideContent {
            PhotoWidgetContent(selected.distinctUntilChanged(), photoStore, imageView, context)
        }
    }
}
