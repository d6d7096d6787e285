package net.sydalor.android.homewidget

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.torvalix.app.ui.widgets.HomeWidget
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.ui2.WidgetTopicCoroutine

internal suspend fun CoroutineScope.updateWidgets(
    appWidgetIds: IntArray,
    context: Context,
    manager: HomeWidget,
) {
    // Each id is handled in turn; news stored under a url is only reset once no widget still shows
    // that url, so shared topics keep their data.
    for (id in appWidgetIds) {
        val topic = HomeWidgetNewsRepository.loadTopic(id, context)
        val url = topic?.name
        // This edit runs even when no topic is stored for the id.
        WidgetDataStore.getDataStore2(context).edit(WidgetTopicCoroutine(id, null, 6, false))

        // Stored news for the topic is dropped when the widget has none for its url.
        if (url != null && !HomeWidget.hasWidgetForUrl(manager, context, url)) {
            HomeWidgetNewsRepository.getInstance().resetWidget(url)
        }
    }
}
