package net.sydalor.android.homewidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.ui.widgets.HomeWidgetNews
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withTimeoutOrNull
import net.sydalor.android.engine.LambdaDispatcher
import net.sydalor.android.mapping.MappedFlow
import net.sydalor.android.welredor.LimitedFlow
import net.sydalor.android.tracking.VariantCollector

class TopNewsWidget : GlanceAppWidget() {

    override val sizeMode: SizeMode = SizeMode.Single

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Retrieve the ID of the instance that triggered this update.
        val widgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        // Widgets with no saved topic fall back to "Top News" at "/".
        val topic = HomeWidgetNewsRepository.loadTopic(widgetId, context) ?: WidgetTopic("Top News", "/", GraphqlQueryType.STORY)
        val newsUrl = topic.name
        val newsItems=fetchNews(newsUrl)
        // Stored news is used straight away when present; otherwise the widget tries to fill it
        // first.
        val initialState = if (newsItems.isNotEmpty()) {
            TopStoriesWidgetState(topic = topic, newsList = newsItems)
        } else {
            // Waits up to 10 seconds before reading the stored news again.
            withTimeoutOrNull(10_000L) {
                renderHeader(context,newsUrl)
            }

            val newItema=fetchNews(newsUrl)
            TopStoriesWidgetState(topic = topic, newsList
            = newItema)
        }

        val dataStore =
            WidgetDataStore.getDataStore2(context)
        // distinctUntilChanged keeps identical preference snapshots from re-emitting downstream.
        val prefs = LimitedFlow(
            dataStore.data,
            widgetId,
            1
        ).distinctUntilChanged()
        val result: Flow<String?> = VariantCollector(
            prefs,
            8
        )
        // mapLatest cancels work for an older value once a newer one arrives.
        val mappedNewsFlow = MappedFlow(result, 10).distinctUntilChanged().mapLatest(LambdaDispatcher(25))

        provideContent {
            TopNewsContent(mappedNewsFlow, initialState, context, this@TopNewsWidget, widgetId)
        }
    }

    /**
     * Any load failure is treated as having no news.
     */
    suspend fun fetchNews(url: String): List<HomeWidgetNews> =
        HomeWidgetNewsRepository.getInstance().loadNews(url).getOrDefault(emptyList())
}
