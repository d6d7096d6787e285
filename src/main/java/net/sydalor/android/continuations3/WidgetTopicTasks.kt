/*
 * Finishes the home widget's topic picker. The chosen section is stored as the widget's topic, the
 * widget is redrawn, the widget news fetches are scheduled, and the picker returns to the
 * launcher.
 */
package net.sydalor.android.continuations3

import android.app.Activity
import android.content.Intent
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.torvalix.app.core.common.section.SectionTopicV2
import com.torvalix.app.ui.widgets.HomeWidgetTopicSelectionActivity
import com.google.gson.Gson
import net.sydalor.android.homewidget.TopNewsWidget
import net.sydalor.android.ui4.WidgetFetchSchedule
import net.sydalor.android.homewidget.WidgetTopic
import net.sydalor.android.homewidget.widgetDataStore

internal suspend fun runWidgetTopics(activity: HomeWidgetTopicSelectionActivity, section: SectionTopicV2) {
    val widgetId = activity.appWidgetId
    val title = section.title
    val graphqlPath = section.graphqlPath
    val queryType = section.graphqlQueryType
    val topic = WidgetTopic(title, graphqlPath, queryType)
    // edit suspends until the topic is stored, so the redraw and scheduling below come after the
    // save.
    activity.widgetDataStore.edit { prefs -> runWidgetSave(prefs, topic, widgetId) }
    val glanceId = GlanceAppWidgetManager(activity).getGlanceIdBy(activity.appWidgetId)
    TopNewsWidget().update(activity, glanceId)
    WidgetFetchSchedule.schedulePeriodicWidgetFetch(activity)
    WidgetFetchSchedule.scheduleWidgetFetch(activity)
    // A widget configuration activity must answer RESULT_OK with the widget's id, or the launcher
    // does not add the widget.
    activity.setResult(Activity.RESULT_OK, Intent().putExtra("appWidgetId", activity.appWidgetId))
    activity.finish()
}

internal suspend fun runWidgetSave(store: MutablePreferences, topic: WidgetTopic, widgetId: Int) {
    // There is one key per widget; for example, widget 42 keeps its topic as JSON under
    // widget_topic_42, and saving again replaces it.
    val key = stringPreferencesKey("widget_topic_$widgetId")
    val json = Gson().toJson(topic)
    store[key] = json
}
