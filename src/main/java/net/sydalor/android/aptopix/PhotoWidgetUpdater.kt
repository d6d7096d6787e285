package net.sydalor.android.aptopix

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.internal.ComposableLambdaImpl
import net.sydalor.android.compose2.ComposeContentLambda
import net.sydalor.android.content.DisplayUtils
import kotlinx.coroutines.BuildersKt
import net.sydalor.android.dispatch.IoDispatcher
import net.sydalor.android.explore.BitmapLoadTask
import kotlinx.coroutines.flow.distinctUntilChanged
import net.sydalor.android.pageloader.LoaderParams
import net.sydalor.android.pageloader.LoaderTask
import net.sydalor.android.pageloader.StartupTask
import net.sydalor.android.pageloader.TaskState
import net.sydalor.android.pageloader.mainActivity
import net.sydalor.android.welredor.LimitedFlow

class PhotoWidgetUpdater : LoaderTask() {
    override fun state(): TaskState = TaskState.DEFAULT

    /**
     * Shows the selected photo with its bitmap, or with a null bitmap when no photo or image is
     * found.
     */
    override suspend fun run(context: Context, params: LoaderParams) {
        mainActivity(context)
        val mode = mainActivity.resolveMode(params)
        val photos = AptopixPhotoPrefs.instance
        val findSelectedPhoto = photos.findSelectedPhoto(mode, context)
        // When no photo is selected yet, a startup task runs for at most 10000 ms before the
        // lookup is repeated once.
        val photoStore = findSelectedPhoto ?: run {
            // Give the photos up to ten seconds to arrive, then look again.
            BuildersKt.runWithTimeout(10000L, StartupTask(context, null, 3))
            photos.findSelectedPhoto(mode, context)
        }
        val apImage = photoStore?.apImage
        // The bitmap is loaded on the IO dispatcher only when both the photo and its image exist.
        val bitmap: Bitmap? = if (photoStore == null || apImage == null) {
            null
        } else {
            BuildersKt.runOn(IoDispatcher.instance, BitmapLoadTask(context, apImage, null, 7))
        }
        val imageView = PhotoBitmap(photoStore, bitmap)
        // The content also observes the store's data for this mode, passed through distinctUntilChanged, so
        // repeated equal values do not redraw.
        DisplayUtils.showContent(
            ComposableLambdaImpl(
                -126054316,
                ComposeContentLambda(
                    LimitedFlow(AptopixPhotoStore.getPhotoStore(context).getData(), mode, 2).distinctUntilChanged(),
                    photoStore,
                    imageView,
                    context,
                    this
                ),
                true
            )
        )
    }
}
