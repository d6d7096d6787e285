/*
 * Ties the photo widget's broadcasts to background work and to PhotoWidgetUpdater, which it
 * returns as the Glance widget. Each update keeps an hourly periodic job and replaces any pending
 * one-time expedited job. Both jobs run through DelegatingWorker with WorkerInputFactory data.
 * Deleting widgets passes their IDs to ImagePrefetchTask. Disabling the last widget cancels both
 * jobs by name and runs a StartupTask. Both of these calls block the broadcast thread with
 * runBlocking until they finish.
 */
package com.torvalix.app.ui.widgets.photos

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.torvalix.app.ui.widgets.worker.DelegatingWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import net.sydalor.android.aptopix.ImagePrefetchTask
import net.sydalor.android.aptopix.PhotoWidgetUpdater
import net.sydalor.android.aptopix.WorkerInputFactory
import net.sydalor.android.pageloader.StartupTask

class PhotographyWidgetReceiver : GlanceAppWidgetReceiver() {

    /**
     * One instance serves every glanceAppWidget read for this receiver.
     */
    private val store = PhotoWidgetUpdater()

    override val glanceAppWidget: GlanceAppWidget
        get() = store

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // KEEP leaves an existing hourly schedule untouched, so repeated updates do not restart
        // its timer.
        val periodicRequest = PeriodicWorkRequestBuilder<DelegatingWorker>(1, TimeUnit.HOURS)
            .setInputData(WorkerInputFactory.createWorkerInputData(true))
            .build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            PERIODIC_WORK_NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            periodicRequest
        )
        // Without expedite quota this still runs as ordinary work, and REPLACE cancels a pending
        // fetch in favour of the newest one.
        val workRequest = OneTimeWorkRequestBuilder<DelegatingWorker>()
            .setInputData(
                WorkerInputFactory.createWorkerInputData(
                    false
                )
            )
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            ONE_TIME_WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        runBlocking {
            ImagePrefetchTask.prefetch(appWidgetIds, context)
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        WorkManager.getInstance(context).cancelUniqueWork(PERIODIC_WORK_NAME)
        WorkManager.getInstance(context).cancelUniqueWork(ONE_TIME_WORK_NAME)
        runBlocking {
            // Any job id past 3 clears the photo store.
            StartupTask(context, 4).run()
        }
    }

    companion object {
        /**
         * onDisabled cancels by these names, so they must match what onUpdate enqueued.
         */
        private const val PERIODIC_WORK_NAME = "aptopix_photo_widget_periodic"
        private const val ONE_TIME_WORK_NAME = "aptopix_photo_widget_fetch"
    }
}
