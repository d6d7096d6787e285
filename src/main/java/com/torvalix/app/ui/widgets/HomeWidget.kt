package com.torvalix.app.ui.widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import net.sydalor.android.appwidget.AppWidget
import net.sydalor.android.appwidget.WidgetReceiver
import net.sydalor.android.homewidget.HomeWidgetNewsRepository
import net.sydalor.android.homewidget.HomeWidgetUpdater
import net.sydalor.android.homewidget.TopNewsWidget
import net.sydalor.android.ui4.PageTypes

internal class HomeWidget : WidgetReceiver() {
    override val widgetState: AppWidget = TopNewsWidget()

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Blocks the broadcast thread until cleanup finishes, because the receiver may be killed
        // as soon as onDeleted returns.
        runBlocking(block = HomeWidgetUpdater(appWidgetIds, context, this, null))
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Both calls run on every update: one keeps the periodic schedule alive, the other
        // requests an immediate refresh.
        PageTypes.schedulePeriodicUpdate(context)
        PageTypes.enqueueUpdate(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // These names must match the unique work names used when scheduling, or the jobs keep
        // running after the last widget is removed.
        WorkManager.getInstance(context).cancelUniqueWork("top_stories_widget_periodic")
        WorkManager.getInstance(context).cancelUniqueWork("top_stories_widget_fetch")
    }

    /**
     * Returns false when no widgets are placed; a widget with no stored news never matches.
     */
    suspend fun hasWidgetForUrl(context: Context, url: String): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, HomeWidget::class.java))
        for (appWidgetId in appWidgetIds) {
            val widgetNews = HomeWidgetNewsRepository.sharedInstance.loadTopic(appWidgetId, context)
            if (widgetNews?.url == url) {
                return true
            }
        }
        return false
    }
}
