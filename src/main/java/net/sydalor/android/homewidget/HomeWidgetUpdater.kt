/*
 * For each widget id, reads its stored topic and deletes that topic entry. When the topic had a
 * url that manager reports no widget for, it also removes the news stored for that url.
 */
package net.sydalor.android.homewidget

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.torvalix.app.ui.widgets.HomeWidget
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updateWidgets(
    appWidgetIds: IntArray,
    context: Context,
    manager: HomeWidget,
) {
    for (id in appWidgetIds) {
        val topic = HomeWidgetNewsRepository.loadTopic(id, context)
        val url = topic?.url
        // The topic must be read before this removal, or its url would be lost.
        WidgetDataStore.getDataStore(context).edit { prefs -> prefs.remove(stringPreferencesKey("widget_topic_$id")) }

        // Stored news for the topic is dropped when the widget has none for its url.
        if (url != null && !manager.hasWidgetForUrl(context, url)) {
            HomeWidgetNewsRepository.getInstance().resetWidget(url)
        }
    }
}
