/*
 * Refreshes the home-screen top-news widgets in the background. It lists every placed
 * TopNewsWidget and looks up the topic each one was configured with. It fetches page data once per
 * distinct topic and syncs its modules through HomeWidgetNewsRepository, then redraws every widget
 * so they show the synced items.
 */
package com.torvalix.app.ui.widgets

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.glance.appwidget.GlanceAppWidgetManager
import net.sydalor.android.topnews.PageDataFetcher
import net.sydalor.android.logging.LogTree
import net.sydalor.android.homewidget.HomeWidgetNewsRepository
import net.sydalor.android.homewidget.TopNewsWidget

class HomeWidgetNewsFetchWorker(
    val appContext: Context,
    params: WorkerParameters,
    val contentRepository: PageDataFetcher,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        LogTree.logger.debug()

        val context = this.appContext
        val widgetManager = GlanceAppWidgetManager(context)
        val topNewsWidget = TopNewsWidget()
        val widgetHandles = widgetManager.getGlanceIds(TopNewsWidget::class.java)

        // Map each placed widget to the topic it was configured with
        val topicIds = widgetHandles.associateWith { handle ->
            HomeWidgetNewsRepository.getInstance().loadTopic(widgetManager.getAppWidgetId(handle), context)?.url
        }

        // Fetch content based on the selected topics
        topicIds.values.filterNotNull().distinct().forEach { topicId ->
            try {
                // A failure is caught per topic, so one failing topic does not stop the others
                // from syncing.
                val news = contentRepository.fetchPageData(topicId)
                // A null response syncs an empty list for the topic.
                HomeWidgetNewsRepository.syncNewsItems(topicId, news?.modules.orEmpty())
            } catch (e: Throwable) {
                LogTree.logger.error()
            }
        }

        // refresh the widgets to reflect newly synced content.
        widgetHandles.forEach { handle ->
            topNewsWidget.update(context, handle)
        }
        // Reported as success even when fetches failed, so WorkManager does not retry the job.
        return Result.success()
    }
}
