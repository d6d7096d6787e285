/*
 * Serves the home screen news widget through Glance, drawing TopNewsWidget. Each update schedules
 * a periodic fetch and a one-time fetch, and disabling cancels both unique works. Deletion runs
 * updateWidgets for the removed ids. hasWidgetForUrl checks whether any placed widget shows a
 * given URL.
 */
package com.torvalix.app.ui.widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import net.sydalor.android.homewidget.HomeWidgetNewsRepository
import net.sydalor.android.homewidget.updateWidgets
import net.sydalor.android.homewidget.TopNewsWidget
import net.sydalor.android.ui4.WidgetFetchSchedule

internal class HomeWidget : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = TopNewsWidget()

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // runBlocking holds the receiver's thread until updateWidgets returns, so that work ends
        // before onDeleted does.
        runBlocking { updateWidgets(appWidgetIds, context, this@HomeWidget) }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        WidgetFetchSchedule.schedulePeriodicWidgetFetch(context)
        WidgetFetchSchedule.scheduleWidgetFetch(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // Runs when the last instance is removed; only work enqueued under exactly these unique
        // names is cancelled.
        WorkManager.getInstance(context).cancelUniqueWork("top_stories_widget_periodic")
        WorkManager.getInstance(context).cancelUniqueWork("top_stories_widget_fetch")
    }

    suspend fun hasWidgetForUrl(context: Context, url: String): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, HomeWidget::class.java))
        // Checks ids one at a time and stops at the first match; with no widgets placed, or a null
        // topic for every id, the result is false.
        for (appWidgetId in appWidgetIds) {
            val widgetNews = HomeWidgetNewsRepository.getInstance().loadTopic(appWidgetId, context)
            if (widgetNews?.url == url) {
                return true
            }
        }
        return false
    }
}
