/*
 * Refreshes the stored photo list from a hub page, then assigns photos to the placed photo
 * widgets. doWork fetches the page on the repository's dispatcher and saves any collected photos;
 * failures there are only logged, so processPhotos still runs on whatever the prefs already hold.
 * processPhotos walks each Glance ID of PhotoWidgetUpdater and prefetches the chosen photo's image
 * on the IO dispatcher. It stores the choice and redraws the widget only if that prefetch returns
 * non-null, and the job returns success once processPhotos completes.
 */
package com.torvalix.app.ui.widgets.photos

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.torvalix.app.core.common.variant.Mode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.android.aptopix.AptopixPhotoPrefs
import net.sydalor.android.aptopix.PhotoCollector
import net.sydalor.android.aptopix.PhotoWidgetUpdater
import net.sydalor.android.environment.AppEnvironment
import net.sydalor.android.logging.LogTree
import net.sydalor.android.network.ConfigHolder
import net.sydalor.android.topnews.PageDataFetcher

class AptopixPhotoFetchWorker(
    private val appContext: Context,
    params: WorkerParameters,
    private val contentRepository: PageDataFetcher
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        try {
            LogTree.logger.debug()
            // Only PROD mode reads the live hub; every other mode reads the test queue.
            val hubSlug = if (AppEnvironment.currentMode == Mode.PROD) {
                "/hub/aptopix"
            } else {
                "/hub/aptopix-test-queue"
            }
            val pageData = withContext(contentRepository.dispatcher) {
                contentRepository.fetchTagPageData(ConfigHolder.queryExecutor, hubSlug)
            }
            val collectedPhotos = PhotoCollector.collectPhotos(pageData)
            // An empty result leaves the earlier stored photos in place rather than wiping them.
            if (collectedPhotos.isNotEmpty()) {
                AptopixPhotoPrefs.writePhotos(collectedPhotos, appContext)
            }
        } catch (e: Throwable) {
            LogTree.logger.error()
        }

        // A missing key reads as false, so by default only widgets without a selected photo get
        // one.
        val forceRandomize = inputData.getBoolean("key_advance", false)
        processPhotos(forceRandomize)

        return Result.success()
    }

    private suspend fun processPhotos(forceRandomize: Boolean) {
        val glanceManager = GlanceAppWidgetManager(appContext)

        val updater = PhotoWidgetUpdater()
        val activeWidgetIds = glanceManager.getGlanceIds(updater::class.java)

        activeWidgetIds.forEach { glanceId ->
            val widgetId = glanceManager.getAppWidgetId(glanceId)
            // Widgets that already show a photo keep it unless asked to advance
            if (!forceRandomize && AptopixPhotoPrefs.hasSelectedPhoto(widgetId, appContext)) {
                return@forEach
            }

            val selectedPhoto = AptopixPhotoPrefs.pickAlternatePhoto(widgetId, appContext)
            val image = selectedPhoto?.apImage
            // Widgets with no alternate photo, or with one that has no image, are left unchanged.
            if (selectedPhoto == null || image == null) {
                return@forEach
            }

            val hasImage = withContext(Dispatchers.IO) {
                prefetchImage(appContext, image)
            } != null
            // A null prefetch result keeps the old selection and skips the redraw.
            if (hasImage) {
                AptopixPhotoPrefs.writeSelected(widgetId, selectedPhoto, appContext)
                updater.update(appContext, glanceId)
            } else {
                LogTree.logger.warn()
            }
        }
    }
}
